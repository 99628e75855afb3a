package com.payu.android.sdk.internal;

import android.view.animation.Interpolator;

/**
 * The progress arc: its two ends, which one moves fast, and the sweep limits.
 */
public class SpinnerArc {
    public final float minWidth;
    public final float startAngle;
    public final float outerRadius;
    public final float maxStep;
    public final float progressStep;
    public final Interpolator interpolator;
    public float arcStart;
    public float arcEnd;
    public float progress;
    public boolean repeat;

    public SpinnerArc(float outerRadius, float startAngle, float minWidth, float maxStep, float progressStep, Interpolator interpolator) {
        this.outerRadius = outerRadius;
        this.startAngle = startAngle;
        this.minWidth = minWidth;
        this.maxStep = maxStep;
        this.progressStep = progressStep;
        this.interpolator = interpolator;
    }

    public float getSweepAngle() {
        return arcStart - arcEnd;
    }

    /**
     * The fast end's step this frame, eased along the current direction's progress.
     */
    public float advanceStrokeWidth() {
        progress = Math.min(1f, progress + progressStep);
        return minWidth + maxStep * interpolator.getInterpolation(progress);
    }
}
