// Stand-in for me.everything.android.ui.overscroll.IOverScrollStateListener (overscroll-decor 1.x,
// not served here).
package me.everything.android.ui.overscroll;

public interface IOverScrollStateListener {
    void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState);
}
