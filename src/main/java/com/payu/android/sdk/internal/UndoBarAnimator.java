/*
 * Holds the undo bar's ViewPropertyAnimator, obtained once, so that UndoBarController cancels and
 * starts fades on the same animator.
 */
package com.payu.android.sdk.internal;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class UndoBarAnimator {

    public final ViewPropertyAnimator viewAnimator;

    public UndoBarAnimator(final View undobarView) {
        viewAnimator = undobarView.animate();
    }

}
