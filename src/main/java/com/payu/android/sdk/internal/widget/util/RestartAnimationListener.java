package com.payu.android.sdk.internal.widget.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Starts an animation again when it ends, so that it runs until the view goes.
 */
public class RestartAnimationListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        animation.start();
    }
}
