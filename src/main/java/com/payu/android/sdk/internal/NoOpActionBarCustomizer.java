/*
 * Leaves the activity untouched; customize does nothing.
 */
package com.payu.android.sdk.internal;

import android.app.Activity;

public final class NoOpActionBarCustomizer implements ActivityPresenter<Activity> {
    @Override
    public void customize(Activity activity) {
    }
}
