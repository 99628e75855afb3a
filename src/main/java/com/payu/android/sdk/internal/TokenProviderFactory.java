/*
 * Chooses the TokenProviderService by first creating the class named in configuration. It falls
 * back to the mock provider only when that configuration is illegal and the REST environment mocks
 * the network.
 */
package com.payu.android.sdk.internal;

import android.content.Context;

import com.payu.android.sdk.internal.rest.environment.RestEnvironment;
import com.payu.android.sdk.payment.configuration.ConfigurationDataProvider;
import com.payu.android.sdk.payment.configuration.IllegalConfigurationException;
import com.payu.android.sdk.payment.service.TokenProviderService;

public final class TokenProviderFactory {

    public ConfigurationDataProvider configurationData;
    public RestEnvironment restEnvironment;
    public ExternalServiceFactory serviceLocator;
    public MockTokenProviderService mockTokenProvider;

    public TokenProviderFactory(
            ConfigurationDataProvider configurationData,
            RestEnvironment restEnvironment,
            ExternalServiceFactory serviceLocator,
            MockTokenProviderService mockTokenProvider) {
        this.configurationData = configurationData;
        this.restEnvironment = restEnvironment;
        this.serviceLocator = serviceLocator;
        this.mockTokenProvider = mockTokenProvider;
    }

    /**
     * The same mock instance is returned on every fallback, so its token store is shared across
     * callers.
     */
    public final TokenProviderService getTokenProvider(Context context) {
        try {
            return ExternalServiceFactory.createService(context, configurationData.getTokenProviderClass(), TokenProviderService.class);
        } catch (IllegalConfigurationException ignore) {
            // Outside mocked-network mode the configuration error is rethrown unchanged, so a
            // missing provider class still fails there.
            if (restEnvironment.isMockingNetwork()) {
                return mockTokenProvider;
            } else {
                throw ignore;
            }
        }
    }
}
