/*
 * Shows at most one indeterminate, non-cancelable progress dialog at a time and removes it on
 * hide. The three factories differ only in the parameter type they accept.
 */
package com.payu.android.sdk.internal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress shown while the SDK works for a screen.
 */
public class LoadingIndicator {
    public final Context context;
    public ProgressDialog dialog;

    public LoadingIndicator(Context context) {
        this.context = context;
    }

    public static LoadingIndicator create(Context context) {
        return new LoadingIndicator(context);
    }

    public static LoadingIndicator forActivity(Activity activity) {
        return new LoadingIndicator(activity);
    }

    public static LoadingIndicator from(Activity activity) {
        return forActivity(activity);
    }

    public void show() {
        // Only an Activity that is not finishing can host the dialog. Any other context, or a
        // second show while a dialog is already up, does nothing.
        if (dialog == null && context instanceof Activity && !((Activity) context).isFinishing()) {
            // No title and no message; indeterminate is true, and cancelable is false, so Back
            // does not close it.
            dialog = ProgressDialog.show(context, null, null, true, false);
        }
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field lets a later show create a fresh dialog.
            dialog = null;
        }
    }
}
