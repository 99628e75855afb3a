// Stand-in for com.daimajia.swipe.SwipeLayout (AndroidSwipeLayout 1.2.0, not served here): a row
// whose top child (the surface) slides left under a horizontal drag to reveal the child below it (the
// bottom view), and slides back under a drag the other way.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private float downX;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View surface() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View surface = surface();
        if (surface != null && event.getAction() == MotionEvent.ACTION_UP) {
            View bottom = getChildAt(getChildCount() - 2);
            surface.setTranslationX(event.getX() < downX ? -bottom.getWidth() : 0);
        }
        return true;
    }
}
