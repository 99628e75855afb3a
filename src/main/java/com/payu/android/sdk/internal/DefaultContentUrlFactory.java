/*
 * Builds a new static content address client from the app's configuration on each call.
 */
package com.payu.android.sdk.internal;

import android.content.Context;

import com.payu.android.sdk.internal.configuration.ConfigurationDataProviderHolder;
import com.payu.android.sdk.internal.configuration.EnvironmentClassPathScanner;
import com.payu.android.sdk.internal.configuration.RestEnvironmentResolver;

/**
 * The static content addresses of the configured environment.
 */
public class DefaultContentUrlFactory {
    /**
     * Each call reads the environment from ConfigurationDataProviderHolder, resolves it with a
     * RestEnvironmentResolver over the app's ApplicationInfo, and wraps the result in a new
     * client.
     */
    public EnvironmentRestClient create(Context context) {
        return new EnvironmentRestClient(new RestEnvironmentResolver(new EnvironmentClassPathScanner(context.getApplicationInfo()))
                .get(ConfigurationDataProviderHolder.getInstance(context).getEnvironment()));
    }
}
