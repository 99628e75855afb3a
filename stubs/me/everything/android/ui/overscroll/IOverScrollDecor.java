// Stand-in for me.everything.android.ui.overscroll.IOverScrollDecor (overscroll-decor 1.x, not served
// here).
package me.everything.android.ui.overscroll;

import android.view.View;

public interface IOverScrollDecor {
    View getView();

    void setOverScrollStateListener(IOverScrollStateListener listener);

    int getCurrentState();
}
