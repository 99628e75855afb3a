// Stand-in for com.andrognito.flashbar.anim.FlashAnimBarBuilder (Flashbar 1.0.3, not served on Maven
// Central): slides (and optionally fades) the bar in or out with a duration and an interpolator.
package com.andrognito.flashbar.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

public class FlashAnimBarBuilder {
    private long duration = 500;
    private boolean alpha;
    private Interpolator interpolator;

    public FlashAnimBarBuilder(Context context) {
    }

    public FlashAnimBarBuilder duration(long millis) {
        this.duration = millis;
        return this;
    }

    public FlashAnimBarBuilder alpha() {
        this.alpha = true;
        return this;
    }

    public FlashAnimBarBuilder overshoot() {
        this.interpolator = new OvershootInterpolator();
        return this;
    }

    public FlashAnimBarBuilder accelerateDecelerate() {
        this.interpolator = new AccelerateDecelerateInterpolator();
        return this;
    }

    /** Moves the bar in from its edge (top or bottom). */
    public void enter(View bar, boolean fromTop) {
        bar.setTranslationY(fromTop ? -200f : 200f);
        if (alpha) {
            bar.setAlpha(0f);
        }
        bar.animate().translationY(0f).alpha(1f).setDuration(duration).setInterpolator(interpolator).start();
    }

    /** Moves the bar out towards its edge, then runs the end action. */
    public void exit(View bar, boolean toTop, Runnable endAction) {
        bar.animate().translationY(toTop ? -200f : 200f).alpha(alpha ? 0f : 1f).setDuration(duration)
                .setInterpolator(interpolator).withEndAction(endAction).start();
    }
}
