/*
 * Builds a map from string representation to environment over the production and local
 * environments, kept in that order.
 */
package com.payu.android.sdk.internal.configuration;

import android.content.pm.ApplicationInfo;

import com.payu.android.sdk.internal.rest.environment.LocalRestEnvironment;
import com.payu.android.sdk.internal.rest.environment.ProductionRestEnvironment;
import com.payu.android.sdk.internal.rest.environment.RestEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the RestEnvironment classes the application ships, by their string representation.
 */
public class EnvironmentClassPathScanner {
    public final ApplicationInfo applicationInfo;

    public EnvironmentClassPathScanner(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    /**
     * Each call makes new instances and a new map. If two environments report the same string, the
     * later one, local, replaces production under that key.
     */
    public Map<String, RestEnvironment> scan() {
        Map<String, RestEnvironment> environments = new LinkedHashMap<>();
        for (RestEnvironment environment : new RestEnvironment[]{new ProductionRestEnvironment(), new LocalRestEnvironment()}) {
            environments.put(environment.getStringRepresentation(), environment);
        }
        return environments;
    }
}
