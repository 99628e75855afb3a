/*
 * Every address method ends in getUrl, which joins the environment's static content base and the
 * path; getAssetUrl, buildUrl and get add nothing.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

import com.payu.android.sdk.internal.rest.environment.RestEnvironment;

/**
 * Builds the addresses of the SDK's static content (icons, logos) in the current environment.
 */
public class EnvironmentRestClient {
    public final RestEnvironment restEnvironment;

    public EnvironmentRestClient(RestEnvironment restEnvironment) {
        this.restEnvironment = restEnvironment;
    }

    public String getUrl(String path) {
        // Plain concatenation with no separator added, so the base and the path must agree on the
        // slash between them.
        return restEnvironment.getStaticContentUrl() + path;
    }

    public String getAssetUrl(String path) {
        return getUrl(path);
    }

    public String buildUrl(String path) {
        return getUrl(path);
    }

    public String get(String path) {
        return getUrl(path);
    }

    public String encode(String path) {
        // Uri.encode leaves '/' intact, so 'card logos/a.png' becomes 'card%20logos/a.png' before
        // the base is added.
        return getUrl(Uri.encode(path, "/"));
    }
}
