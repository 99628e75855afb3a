/*
 * Turns a configured environment name into a RestEnvironment through the scanner's map.
 */
package com.payu.android.sdk.internal.configuration;

import com.payu.android.sdk.internal.rest.environment.ProductionRestEnvironment;
import com.payu.android.sdk.internal.rest.environment.RestEnvironment;

/**
 * Picks the environment the configuration names; an unknown or missing name gives production.
 */
public class RestEnvironmentResolver {
    public final EnvironmentClassPathScanner scanner;

    public RestEnvironmentResolver(EnvironmentClassPathScanner scanner) {
        this.scanner = scanner;
    }

    public RestEnvironment get(String environmentName) {
        // A null name skips the scan entirely. A name not in the map, such as a misspelled one,
        // falls through to a new ProductionRestEnvironment.
        RestEnvironment environment = environmentName == null ? null : scanner.scan().get(environmentName);
        return environment != null ? environment : new ProductionRestEnvironment();
    }
}
