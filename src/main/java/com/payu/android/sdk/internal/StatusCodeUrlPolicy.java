/*
 * Defines a UrlPolicy that reads the statusCode query parameter on URLs accepted by a host, path
 * and scheme matcher built from the given URL. WARNING_CONTINUE_CVV leads to the token (CVV)
 * outcome, ERROR_INTERNAL to error and SUCCESS to success.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

import java.util.List;

public final class StatusCodeUrlPolicy implements UrlPolicy {

    public final String url;

    public StatusCodeUrlPolicy(String url) {
        this.url = url;
    }

    @Override
    public List<UriFilter> getHostRules() {
        // The stored string is parsed again on each call.
        return ListUtils.listOf(new HostPathSchemeMatcher(Uri.parse(url)));
    }

    @Override
    public UriFilter getTokenRule() {
        return new QueryParamMatcher(new StringPair("statusCode", "WARNING_CONTINUE_CVV"));
    }

    @Override
    public UriFilter getErrorRule() {
        return new QueryParamMatcher(new StringPair("statusCode", "ERROR_INTERNAL"));
    }

    @Override
    public UriFilter getSuccessRule() {
        return new QueryParamMatcher(new StringPair("statusCode", "SUCCESS"));
    }
}
