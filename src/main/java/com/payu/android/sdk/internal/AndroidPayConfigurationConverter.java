/*
 * Builds the parcelable Android Pay configuration from session data. It takes posId from the
 * source but takes the environment from the injected RestEnvironment.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.androidpay.model.AndroidPayConfigurationParcelable;
import com.payu.android.sdk.internal.rest.environment.RestEnvironment;

public final class AndroidPayConfigurationConverter implements Converter2<AndroidPayConfigurationData, AndroidPayConfigurationParcelable> {
    public final RestEnvironment restEnvironment;

    public AndroidPayConfigurationConverter(RestEnvironment restEnvironment) {
        this.restEnvironment = Preconditions2.checkNotNull(restEnvironment, "RestEnvironment is null.");
    }

    @Override
    public AndroidPayConfigurationParcelable convert(AndroidPayConfigurationData source) {
        Preconditions2.checkNotNull(source, "androidPayConfiguration is required");
        // source.environment must be present even though the result's environment comes from
        // restEnvironment; posId is copied even when it is null.
        Preconditions2.checkNotNull(source.environment, "environment is required");
        return new AndroidPayConfigurationParcelable(source.posId, restEnvironment.getAndroidPayEnvironment());
    }
}
