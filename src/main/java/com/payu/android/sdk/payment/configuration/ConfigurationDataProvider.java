package com.payu.android.sdk.payment.configuration;

import java.util.Locale;

/**
 * The merchant's SDK settings: environment, locale and the token provider service.
 */
public interface ConfigurationDataProvider {
    String getEnvironment();

    Locale getLocale();

    Class<? extends com.payu.android.sdk.payment.service.ExternalService> getTokenProviderClass();
}
