package com.payu.android.sdk.internal.view.dialog.progress;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.ProgressBar;

import com.payu.android.sdk.internal.ColorResources;
import com.payu.android.sdk.internal.ColorSpinnerDrawable;
import com.payu.android.sdk.internal.SpinnerArc;

import java.util.Arrays;

/**
 * Circular loading indicator whose arc grows, shrinks and changes color while spinning.
 */
public class LollipopProgressBar extends ProgressBar {

    // Handles all animations
    public Handler handler;

    // Color transition state and the paint used for the stroke
    public ColorSpinnerDrawable colorAnimator;

    // Arc position and movement state
    public SpinnerArc arcState;

    // Bounds within which the arc is drawn
    public RectF bounds;

    public LollipopProgressBar(Context context) {
        super(context);
        initialize(context);
    }

    public LollipopProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public LollipopProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * Initializes the color palette for the transition animation and default arc parameters
     *
     * @param context calling environment
     */
    private void initialize(Context context) {
        // Bound to the looper of the thread that builds the view; animationTask runs on that
        // thread.
        handler = new Handler();
        Integer[] colors = { ColorResources.PRIMARY, 0xff85b213, 0xffc6c307, 0xffa6c307};
        // With a step of 0.05, one color transition takes about 20 frames, roughly 320 ms at 16 ms
        // per frame.
        colorAnimator = new ColorSpinnerDrawable(context, Arrays.asList(colors), 0.05f);
        arcState = new SpinnerArc(10, 270, 5, 12, 1 / 25f,
                new AccelerateInterpolator(0.5f));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the frame loop; animationTask reposts itself, so this single post keeps it
        // running.
        handler.post(animationTask);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending frame so the loop stops while detached; attaching again restarts it.
        handler.removeCallbacks(animationTask);
    }

    /**
     * Draws a curved arc representing the state defined in the internal arcState container
     *
     * @param canvas Canvas to draw the arc.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Draws from arcEnd, not arcStart, sweeping getSweepAngle() degrees; bounds must already
        // have been set by onSizeChanged.
        canvas.drawArc(bounds, arcState.arcEnd , arcState.getSweepAngle(), false, colorAnimator.paint);
    }

    /**
     * Sets the stroke width to 15% of the smaller measured dimension.
     *
     * @param widthMeasureSpec maximum width currently allowed by the parent
     * @param heightMeasureSpec maximum height currently allowed by the parent
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredWidth = getMeasuredHeight();
        final int measuredHeight = getMeasuredWidth();
        // Only the smaller side matters: a 100x80 view gets a 12 px stroke (80 * 0.15).
        final int measurement = Math.min(measuredWidth, measuredHeight);
        colorAnimator.paint.setStrokeWidth((int) (measurement * 0.15f));
    }

    /**
     * Sets the bounds within which the arc is drawn, inset by the stroke width.
     *
     * @param width current width of the view
     * @param height current height of the view
     * @param oldWidth width prior to this layout calculation
     * @param oldHeight height prior to this layout calculation
     */
    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        final float strokeWidth = colorAnimator.paint.getStrokeWidth();
        // Insetting by the full stroke width keeps the stroke inside the view: 80x80 with a 12 px
        // stroke gives a box from 12,12 to 68,68.
        bounds = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
    }

    /**
     * Advances the arc and blends the stroke color, then reschedules itself every 16 ms.
     */
    public Runnable animationTask = new Runnable() {

        @Override
        public void run() {
            // Advance both arc ends and flip direction once the sweep reaches its limit
            SpinnerArc spinnerArc = arcState;
            // In repeat mode arcEnd moves by minWidth and arcStart by advanceStrokeWidth();
            // otherwise the two amounts swap ends.
            spinnerArc.arcEnd += spinnerArc.repeat ? spinnerArc.minWidth :
                    spinnerArc.advanceStrokeWidth();

            spinnerArc.arcStart += spinnerArc.repeat ?
                    spinnerArc.advanceStrokeWidth() :
                    spinnerArc.minWidth;
            // Repeat mode ends once the sweep reaches startAngle; the other mode ends once it
            // drops below outerRadius.
            if ((spinnerArc.repeat && spinnerArc.getSweepAngle() >= spinnerArc.startAngle)
                    || (!spinnerArc.repeat && spinnerArc.getSweepAngle() < spinnerArc.outerRadius))
            {
                // progress restarts at 0 on every direction change.
                spinnerArc.progress = 0f;
                spinnerArc.repeat = !spinnerArc.repeat;
            }

            // Blend toward the next color; a new target is picked only while the arc is short
            ColorSpinnerDrawable drawable = colorAnimator;
            boolean changeDestination = arcState.getSweepAngle() <= 100;
            boolean finishedTransition = drawable.offset >= 1.0f;
            // Once offset reaches 1 it stays there until the sweep is 100 or less; only then is
            // nextColor promoted and a new target drawn.
            if (finishedTransition) {
                if (changeDestination) {
                    drawable.offset = 0.0f;
                    drawable.currentColor = drawable.nextColor;
                    drawable.nextColor = drawable.colorIterator.next();
                }
            } else {
                drawable.offset += drawable.step;
            }

            // currentColor is overwritten with the mix below, so each frame blends from the
            // previous frame's color rather than from a fixed start.
            float diff = 1 - drawable.offset;
            drawable.currentColor = Color.argb(255,
                    ColorSpinnerDrawable.blendChannel(Color.red(drawable.currentColor),
                            Color.red(drawable.nextColor), diff, drawable.offset),
                    ColorSpinnerDrawable.blendChannel(Color.green(drawable.currentColor),
                            Color.green(drawable.nextColor), diff, drawable.offset),
                    ColorSpinnerDrawable.blendChannel(Color.blue(drawable.currentColor),
                            Color.blue(drawable.nextColor), diff, drawable.offset)
            );
            drawable.paint.setColor(drawable.currentColor);

            // Reschedule the next frame
            handler.postDelayed(this, 16);
            // postInvalidate may be called from any thread and leads to onDraw with the updated
            // arc and paint.
            postInvalidate();
        }
    };

}
