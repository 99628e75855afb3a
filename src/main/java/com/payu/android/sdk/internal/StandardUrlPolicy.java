/*
 * Defines a UrlPolicy for the standard checkout callback. A URL must have a host from HOSTS and
 * must satisfy a path matcher for the express callback path. The Status query parameter then
 * decides the outcome.
 */
package com.payu.android.sdk.internal;

import java.util.List;

public final class StandardUrlPolicy implements UrlPolicy {

    /**
     * Host rules accept only these hosts.
     */
    public static final String[] HOSTS = new String[]{"10.82.255.161",
            "mobilesdk.secure.paymentprovider.example",
            "secure.test.paymentprovider.example",
            "mobilesdk.secure.paymentprovider-pl.example",
            "secure.test.paymentprovider-pl.example"};

    @Override
    public List<UriFilter> getHostRules() {
        return ListUtils.listOf(
                new HostMatcher(ListUtils.listOf(HOSTS)),
                new PathSegmentMatcher("/pl/standard/co/express/callback")
        );
    }

    @Override
    public UriFilter getTokenRule() {
        return ConstantUriMatcher.never();
    }

    @Override
    public UriFilter getErrorRule() {
        // Combines the UNAUTHORIZED and REJECTED status checks as the error rule.
        return new CompositeUriMatcher(
                new QueryParamMatcher(new StringPair("Status", "UNAUTHORIZED")),
                new QueryParamMatcher(new StringPair("Status", "REJECTED"))
        );
    }

    @Override
    public UriFilter getSuccessRule() {
        // A Status value other than the three checked here matches no outcome. The WebView then
        // keeps loading the URL.
        return new QueryParamMatcher(new StringPair("Status", "SETTLED"));
    }
}
