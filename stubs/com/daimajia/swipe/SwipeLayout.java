// Stand-in for com.daimajia.swipe.SwipeLayout (AndroidSwipeLayout 1.2.0, not served here): a row
// whose top child (the surface) slides left under a horizontal drag to reveal the child below it (the
// bottom view), and slides back under a drag the other way. A bottom view laid at the start edge
// (layout_gravity start/left) is revealed by a drag to the right instead. Each edge's swipe can be
// turned off.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private float downX;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View surface() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    /** Allows or stops the swipe that reveals a bottom view at the left (start) edge. */
    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    /** Allows or stops the swipe that reveals a bottom view at the right (end) edge. */
    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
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
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) bottom.getLayoutParams()).gravity,
                    getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            boolean atLeft = gravity == Gravity.LEFT;
            boolean towardsOpen = atLeft ? event.getX() > downX : event.getX() < downX;
            if (!towardsOpen) {
                surface.setTranslationX(0);
            } else if (atLeft ? leftSwipeEnabled : rightSwipeEnabled) {
                surface.setTranslationX(atLeft ? bottom.getWidth() : -bottom.getWidth());
            }
        }
        return true;
    }
}
