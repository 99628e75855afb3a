// Stand-in for me.everything.android.ui.overscroll.OverScrollDecoratorHelper (overscroll-decor 1.x,
// not served here): a ViewPager dragged past its first or last page reports a drag on that side,
// then a bounce back and idle when the finger lifts (no bounce animation is drawn).
package me.everything.android.ui.overscroll;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class OverScrollDecoratorHelper {
    private OverScrollDecoratorHelper() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static IOverScrollDecor setUpOverScroll(final ViewPager viewPager) {
        final PagerDecor decor = new PagerDecor(viewPager);
        viewPager.setOnTouchListener((view, event) -> decor.onTouch(event));
        return decor;
    }

    private static final class PagerDecor implements IOverScrollDecor {
        private final ViewPager viewPager;
        private IOverScrollStateListener listener;
        private int state = IOverScrollState.STATE_IDLE;
        private float downX;

        PagerDecor(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        boolean onTouch(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - downX;
                    if (state == IOverScrollState.STATE_IDLE && dx < 0 && !viewPager.canScrollHorizontally(1)) {
                        setState(IOverScrollState.STATE_DRAG_END_SIDE);
                    } else if (state == IOverScrollState.STATE_IDLE && dx > 0 && !viewPager.canScrollHorizontally(-1)) {
                        setState(IOverScrollState.STATE_DRAG_START_SIDE);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (state != IOverScrollState.STATE_IDLE) {
                        setState(IOverScrollState.STATE_BOUNCE_BACK);
                        // The library stays in the bounce-back state while its animation runs;
                        // here idle follows at once, and the pager is never moved.
                        setState(IOverScrollState.STATE_IDLE);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        private void setState(int newState) {
            int oldState = state;
            state = newState;
            if (listener != null) {
                listener.onOverScrollStateChange(this, oldState, newState);
            }
        }

        @Override
        public View getView() {
            return viewPager;
        }

        @Override
        public void setOverScrollStateListener(IOverScrollStateListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCurrentState() {
            return state;
        }
    }
}
