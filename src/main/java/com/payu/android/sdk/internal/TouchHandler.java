/*
 * Implements swipe-to-dismiss for ListView rows as a touch listener. A down event picks the
 * touched child and asks DismissCallback whether its position may be dismissed. Moves beyond the
 * touch slop become a horizontal drag that shifts and fades the row's content. An up event either
 * slides the row off-screen and then shrinks its height to 1 px, or animates it back. Collapsed
 * rows queue as PendingDismiss entries until every running collapse ends; their positions are then
 * reported in descending order, heights and views are restored, and a cancel is sent to the list.
 */
package com.payu.android.sdk.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.List;
import java.util.TreeSet;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public final class TouchHandler implements View.OnTouchListener {

    /**
     * Starting at 1 forces the first onTouch to read the list width; a width of 0 before layout
     * keeps it re-read on later events.
     */
    public int viewWidth = 1;
    public float downX;
    public float downY;
    public VelocityTracker velocityTracker;
    public int touchSlop;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public long animationDuration;
    /**
     * Position of the row under the current gesture; it is reset to INVALID_POSITION once each
     * gesture ends.
     */
    public int activePosition;
    public boolean swiping;
    /**
     * Plus or minus touchSlop, subtracted from the drag distance so the row does not jump by the
     * slop when swiping begins.
     */
    public int dismissOffset;
    public ListView listView;
    public DismissCallback dismissCallback;
    public boolean listScrolling;
    public View contentView;
    public View swipedView;

    /**
     * Ordered by PendingDismiss.compareTo, which sorts by descending position. Because compareTo
     * returns 0 for equal positions, a second entry for the same position is not added.
     */
    public TreeSet<PendingDismiss> pendingDismisses = new TreeSet<PendingDismiss>();
    /**
     * Dismiss animations started but not yet fully collapsed. It is raised on each dismissing up
     * event and lowered when a collapse ends.
     */
    public int pendingCount = 0;


    public TouchHandler(final ListView listView,
                        final DismissCallback dismissCallback,
                        final ViewConfiguration viewConfiguration,
                        final int animationDuration) {

        touchSlop = viewConfiguration.getScaledTouchSlop();
        // The shift multiplies the platform minimum by 16, so 50 px/s becomes 800 px/s; only fast
        // flings dismiss a row dragged less than half its width.
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity() << 4;
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        this.animationDuration = animationDuration;

        this.listView = listView;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public boolean onTouch(final View view,
                           final MotionEvent event) {

        if (viewWidth < 2) {
            viewWidth = listView.getWidth();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // No gesture starts while the list scrolls; velocityTracker then stays null, so
                // later move and up events are ignored.
                if (!listScrolling) {
                    int[] location = new int[2];
                    listView.getLocationOnScreen(location);
                    // Raw screen coordinates minus the list's screen position give coordinates in
                    // the list's frame, matching child hit rects; raw (300, 500) with the list at
                    // (0, 200) gives (300, 300).
                    final Point offsetPoint = new Point(
                            (int) event.getRawX() - location[0],
                            (int) event.getRawY() - location[1]
                    );
                    final Optional<View> maybeView = findTouchedView(offsetPoint);
                    if (maybeView.isPresent()) {
                        swipedView = maybeView.get();
                        contentView = swipedView;
                        // In a SwipeItemLayout the top-drawn background layer is what gets
                        // translated and faded.
                        if (swipedView instanceof SwipeItemLayout) {
                            contentView = ((SwipeItemLayout) swipedView).backgroundLayer;
                        }
                        activePosition = listView.getPositionForView(swipedView);
                        downX = event.getRawX();
                        downY = event.getRawY();

                        // A non-null velocityTracker is what marks an active, dismissable gesture
                        // for the move, up and cancel branches.
                        if (dismissCallback.canDismiss(activePosition)) {
                            velocityTracker = VelocityTracker.obtain();
                            velocityTracker.addMovement(event);
                        } else {
                            swipedView = null;
                            contentView = null;
                        }
                    }
                }
                // Returns false so the ListView still receives the down event for its own clicks
                // and scrolling.
                return false;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker != null) {

                    float deltaX = event.getRawX() - downX;
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    final float xVelocity = velocityTracker.getXVelocity();
                    final float velocityX = Math.abs(xVelocity);
                    final float velocityY = Math.abs(velocityTracker.getYVelocity());

                    boolean dismiss = false;
                    boolean dismissRight = false;

                    // Distance rule: the drag must exceed half the width, for example more than
                    // 500 px when viewWidth is 1000, and a swipe must already have started.
                    if (Math.abs(deltaX) > viewWidth / 2.0f && swiping) {
                        dismiss = true;
                        dismissRight = deltaX > 0;
                    } else if (minFlingVelocity <= velocityX && velocityX <= maxFlingVelocity
                            && velocityY < velocityX
                            && (xVelocity < 0) == (deltaX < 0)
                            && swiping) {
                        // Fling rule: horizontal speed lies between the limits, exceeds vertical
                        // speed and points the same way as the drag; a drag of -100 with xVelocity
                        // -900 qualifies, while +900 does not.
                        dismiss = true;
                        dismissRight = velocityTracker.getXVelocity() > 0;
                    }
                    final SwipeDirection swipeDirection = new SwipeDirection(dismiss, dismissRight);

                    // Copied to a local because resetTouchState below sets the field to
                    // INVALID_POSITION before the slide animation ends.
                    final int activePosition = TouchHandler.this.activePosition;
                    if (swipeDirection.dismiss && activePosition != ListView.INVALID_POSITION) {
                        pendingCount++;
                        final View dismissedView = swipedView;
                        // dismiss
                        final View dismissedContentView = contentView;
                        final View downView = TouchHandler.this.contentView;
                        // Slides the content a full viewWidth toward the swipe side while fading
                        // it out; once that ends, collapseItem shrinks the row.
                        downView.animate()
                                .translationX(
                                        swipeDirection.toRight ? viewWidth : -viewWidth
                                )
                                .alpha(0)
                                .setDuration(animationDuration)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(final Animator animation) {
                                        collapseItem(dismissedView,
                                                activePosition,
                                                dismissedContentView);
                                    }
                                });
                    } else {
                        // cancel
                        animateBack();
                    }
                    // The per-gesture state is cleared right away in both outcomes, because the
                    // dismiss animation has already captured its views in locals.
                    recycleVelocityTracker();
                    resetTouchState();
                    swiping = false;
                }
                return false;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker != null) {
                    // A tap that never became a swipe has nothing to animate back, so it only
                    // resets state.
                    if (swipedView != null && swiping) {
                        // cancel
                        animateBack();
                    }
                    recycleVelocityTracker();
                    resetTouchState();
                    swiping = false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker != null) {
                    if (!listScrolling) {
                        velocityTracker.addMovement(event);

                        final float deltaX = event.getRawX() - downX;
                        final float deltaY = event.getRawY() - downY;
                        // A horizontal swipe starts once the drag passes the slop and the vertical
                        // movement stays under twice the horizontal; with slop 16 and dx 20, dy 30
                        // starts one and dy 45 does not.
                        if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) * 2) {
                            swiping = true;
                            dismissOffset = (deltaX > 0 ? touchSlop : -touchSlop);
                            // Stops the parent from intercepting, then sends the ListView its own
                            // cancel, keeping the pointer index bits, so it drops any pending
                            // press or click on the row.
                            listView.requestDisallowInterceptTouchEvent(true);

                            // Cancel ListView's touch
                            MotionEvent cancelEvent = MotionEvent.obtain(event);
                            cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                                    (event.getActionIndex()
                                            << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                            listView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }

                        if (swiping) {
                            // Alpha is 1 - 2|dx|/width, so with width 1000 a drag of 250 gives 0.5
                            // and reaches 0 at half the width.
                            contentView.setTranslationX(deltaX - dismissOffset);
                            contentView.setAlpha(Math.min(1, 1 - 2 * Math.abs(deltaX) / viewWidth));
                            // Move events are consumed only while swiping, so the list does not
                            // scroll during a drag.
                            return true;
                        }
                    }
                }
                break;
            }
        }
        return false;
    }

    /**
     * Must run after the up or cancel branch has taken what it needs from swipedView, contentView
     * and activePosition.
     */
    private void resetTouchState() {
        downX = 0;
        downY = 0;
        swipedView = null;
        contentView = null;
        activePosition = AbsListView.INVALID_POSITION;
    }

    /**
     * Callers check that velocityTracker is non-null before calling this.
     */
    private void recycleVelocityTracker() {
        velocityTracker.recycle();
        velocityTracker = null;
    }

    private static void resetView(final View downView) {
        downView.setAlpha(1f);
        downView.setTranslationX(0);
    }


    /**
     * Positions follow the set's descending order, so removing them in that order never shifts a
     * position still to be removed.
     */
    private void notifyDismissed() {
        final List<Integer> dismissPositions = FluentCollection.from(pendingDismisses)
                .transform(positionKeyExtractor)
                .toList();
        dismissCallback.onDismiss(dismissPositions);
    }

    public Mapper<PendingDismiss, Integer> positionKeyExtractor
            = new Mapper<PendingDismiss, Integer>() {
        @Override
        public Integer apply(final PendingDismiss input) {
            // A null entry maps to -1.
            return input == null ? -1 : input.position;
        }
    };

    private void collapseItem(final View downView,
                              final int activePosition,
                              final View contentView) {

        // The same LayoutParams object is changed on each animation frame and set back onto the
        // view.
        final ViewGroup.LayoutParams lp = downView.getLayoutParams();
        final int originalHeight = downView.getHeight();

        // The height animates from the current value down to 1 px over the same duration as the
        // slide.
        final ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1)
                .setDuration(animationDuration);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                pendingCount--;
                // Only the collapse that ends last reports, so dismisses made while others are
                // still collapsing arrive together in a single onDismiss call.
                if (pendingCount == 0) {
                    TouchHandler.this.activePosition = -1;
                    // Only the content view of the collapse that ended last is reset here; the
                    // loop below resets every queued row.
                    resetView(contentView);
                    notifyDismissed();
                    dispatchCancelEvent();
                    // Each collapsed row gets back its original height and an untranslated, opaque
                    // content view, so it looks normal when the list shows it again.
                    for (PendingDismiss pendingDismiss : pendingDismisses) {
                        // revert height
                        ViewGroup.LayoutParams lp = pendingDismiss.itemView.getLayoutParams();
                        lp.height = pendingDismiss.originalHeight;
                        pendingDismiss.itemView.setLayoutParams(lp);
                        resetView(pendingDismiss.itemView instanceof SwipeItemLayout
                                ? ((SwipeItemLayout) pendingDismiss.itemView).backgroundLayer
                                : pendingDismiss.itemView);
                    }
                    pendingDismisses.clear();
                }
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                lp.height = (Integer) valueAnimator.getAnimatedValue();
                downView.setLayoutParams(lp);
            }
        });

        // Queued before the animation starts so that the end listener above finds the entry.
        final PendingDismiss pendingDismiss = new PendingDismiss(activePosition, downView);
        pendingDismiss.originalHeight = originalHeight;
        pendingDismisses.add(pendingDismiss);
        animator.start();
    }


    /**
     * A synthetic cancel at (0, 0) clears whatever touch state the list still holds after the
     * dismissal.
     */
    private void dispatchCancelEvent() {
        long now = SystemClock.uptimeMillis();
        MotionEvent cancelEvent = MotionEvent.obtain(now, now,
                MotionEvent.ACTION_CANCEL, 0, 0, 0);
        listView.dispatchTouchEvent(cancelEvent);
    }

    /**
     * The argument means idle, so the stored flag is its inverse.
     */
    public void setListScrolling(final boolean isIdle) {
        this.listScrolling = !isIdle;
    }

    /**
     * Scans the visible children in order and returns the first whose hit rect contains the point;
     * a touch between or below the rows yields absent.
     */
    private Optional<View> findTouchedView(final Point point) {
        final Rect hitRect = new Rect();
        final int count = listView.getChildCount();
        for (int childPosition = 0; childPosition < count; childPosition++) {
            View child = listView.getChildAt(childPosition);
            child.getHitRect(hitRect);
            if (hitRect.contains(point.x, point.y)) {
                return Optional.fromNullable(child);
            }
        }
        return Optional.absent();
    }

    /**
     * Clearing the listener drops any dismiss listener still set on this view's animator, which
     * would otherwise collapse the row at the end of this animation.
     */
    private void animateBack() {
        contentView.animate()
                .translationX(0)
                .alpha(1)
                .setDuration(animationDuration)
                .setListener(null);
    }


    /**
     * Outcome of an up event: whether to dismiss, and in which direction.
     */
    public static final class SwipeDirection {
        public boolean dismiss;
        public boolean toRight;

        public SwipeDirection(final boolean dismiss,
                              final boolean toRight) {
            this.dismiss = dismiss;
            this.toRight = toRight;
        }

    }


    /**
     * A row waiting for all running collapses to end, holding its height before the collapse so it
     * can be restored.
     */
    public static final class PendingDismiss implements Comparable<PendingDismiss> {

        public final int position;
        public final View itemView;
        public int originalHeight;

        public PendingDismiss(int position, View itemView) {
            this.position = position;
            this.itemView = itemView;
        }

        /**
         * For this = 2 and other = 5 the result is 3, so 5 sorts before 2.
         */
        @Override
        public int compareTo(final PendingDismiss pendingDismiss) {
            // Sort by descending position
            return pendingDismiss.position - position;
        }

        /**
         * Equality uses position only, matching compareTo.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || PendingDismiss.class != o.getClass()) {
                return false;
            }
            PendingDismiss that = (PendingDismiss) o;
            return ObjectUtils.equal(position, that.position);
        }

        @Override
        public int hashCode() {
            return ObjectUtils.hashOf(position);
        }
    }
}
