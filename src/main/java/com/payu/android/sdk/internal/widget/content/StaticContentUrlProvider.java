/*
 * Builds static content URLs by appending a path to the base URL reported by the REST environment.
 */
package com.payu.android.sdk.internal.widget.content;

import com.payu.android.sdk.internal.rest.environment.RestEnvironment;

public class StaticContentUrlProvider {
    public RestEnvironment mRestEnvironment;

    public StaticContentUrlProvider(RestEnvironment restEnvironment) {
        this.mRestEnvironment = restEnvironment;
    }

    public String get(String path) {
        // No separator is added or removed, so callers pass paths that begin with a slash, as both
        // BRAND_LOGO_PATH constants do.
        return new StringBuilder(mRestEnvironment.getStaticContentUrl())
                .append(path)
                .toString();
    }
}
