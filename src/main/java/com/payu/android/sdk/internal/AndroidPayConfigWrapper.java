package com.payu.android.sdk.internal;

import com.payu.android.sdk.androidpay.model.AndroidPayConfigurationParcelable;

/**
 * Android Pay's configuration, as posted to the merchant.
 */
public class AndroidPayConfigWrapper {
    public final AndroidPayConfigurationParcelable configuration;

    public AndroidPayConfigWrapper(AndroidPayConfigurationParcelable configuration) {
        this.configuration = configuration;
    }
}
