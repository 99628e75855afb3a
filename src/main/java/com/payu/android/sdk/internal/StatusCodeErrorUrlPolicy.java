/*
 * Builds the URI filters that judge redirects back to one continue address by the statusCode query
 * parameter.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

import java.util.List;

/**
 * The continue address reports the result in statusCode: SUCCESS, WARNING_CONTINUE_CVV for the
 * CVV step, anything else is an error.
 */
public final class StatusCodeErrorUrlPolicy implements UrlPolicy {
    public final String url;

    public StatusCodeErrorUrlPolicy(String url) {
        this.url = url;
    }

    @Override
    public List<UriFilter> getHostRules() {
        // A single host rule built from the parsed continue address.
        return ListUtils.<UriFilter>listOf(new HostPathSchemeMatcher(Uri.parse(url)));
    }

    @Override
    public UriFilter getTokenRule() {
        // Only statusCode=WARNING_CONTINUE_CVV matches here. The error rule excludes that value,
        // so a URI is never both token and error.
        return new QueryParamMatcher(new StringPair("statusCode", "WARNING_CONTINUE_CVV"));
    }

    @Override
    public UriFilter getErrorRule() {
        return new UriFilter() {
            @Override
            public boolean matches(Uri uri) {
                // getQueryParameter throws on an opaque URI such as mailto:x, so such URIs are
                // read as having no status and never match.
                String statusCode = uri.isHierarchical() ? uri.getQueryParameter("statusCode") : null;
                // For example, statusCode=DECLINED matches. SUCCESS and WARNING_CONTINUE_CVV do
                // not match, and a URI without statusCode is not an error either.
                return statusCode != null && !"SUCCESS".equals(statusCode) && !"WARNING_CONTINUE_CVV".equals(statusCode);
            }
        };
    }

    @Override
    public UriFilter getSuccessRule() {
        return new QueryParamMatcher(new StringPair("statusCode", "SUCCESS"));
    }
}
