package com.payu.android.sdk.internal.configuration;

import android.content.Context;

import com.payu.android.sdk.internal.AppContextHelper;
import com.payu.android.sdk.internal.ResourceConfigurationProvider;
import com.payu.android.sdk.payment.configuration.ConfigurationDataProvider;

/**
 * The configuration the last PaymentService was created with; read from the merchant's resources
 * when no service has set one yet.
 */
public final class ConfigurationDataProviderHolder {
    private static ConfigurationDataProvider instance;

    private ConfigurationDataProviderHolder() {
    }

    public static synchronized void setInstance(ConfigurationDataProvider provider) {
        instance = provider;
    }

    public static synchronized ConfigurationDataProvider getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            instance = new ResourceConfigurationProvider(applicationContext.getResources(), new AppContextHelper(applicationContext));
        }
        return instance;
    }
}
