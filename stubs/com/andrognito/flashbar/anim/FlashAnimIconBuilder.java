// Stand-in for com.andrognito.flashbar.anim.FlashAnimIconBuilder (Flashbar 1.0.3, not served on Maven
// Central): a repeating pulse (scale and optionally alpha) of the bar's icon.
package com.andrognito.flashbar.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Animates the icon's scale from its current value to that value times scale, and its alpha to 0.5
 * when alpha() was set; pulse() makes all three repeat forever in reverse.
 */
public class FlashAnimIconBuilder {
    private long duration = 500;
    private boolean pulse;
    private boolean alpha;
    private float scale = 1f;
    private Interpolator interpolator;

    public FlashAnimIconBuilder(Context context) {
    }

    public FlashAnimIconBuilder pulse() {
        this.pulse = true;
        return this;
    }

    public FlashAnimIconBuilder alpha() {
        this.alpha = true;
        return this;
    }

    public FlashAnimIconBuilder scale(float factor) {
        this.scale = factor;
        return this;
    }

    public FlashAnimIconBuilder duration(long millis) {
        this.duration = millis;
        return this;
    }

    public FlashAnimIconBuilder accelerate() {
        this.interpolator = new AccelerateInterpolator();
        return this;
    }

    public void start(View icon) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator x = ObjectAnimator.ofFloat(icon, View.SCALE_X, icon.getScaleX(), icon.getScaleX() * scale);
        ObjectAnimator y = ObjectAnimator.ofFloat(icon, View.SCALE_Y, icon.getScaleY(), icon.getScaleY() * scale);
        ObjectAnimator a = ObjectAnimator.ofFloat(icon, View.ALPHA, 1f, alpha ? 0.5f : 1f);
        for (ObjectAnimator animator : new ObjectAnimator[]{x, y, a}) {
            if (pulse) {
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.REVERSE);
            }
        }
        set.playTogether(x, y, a);
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        set.start();
    }
}
