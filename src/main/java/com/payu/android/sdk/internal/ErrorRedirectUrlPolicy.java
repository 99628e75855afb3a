/*
 * Defines a UrlPolicy for one redirect URL parsed at construction. Only URLs accepted by a host,
 * path and scheme matcher built from that URL are considered. The "error" query parameter then
 * decides the outcome: its presence means error, its absence means success. The token outcome
 * never matches.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

import java.util.List;

public final class ErrorRedirectUrlPolicy implements UrlPolicy {

    public final Uri uri;

    public ErrorRedirectUrlPolicy(String url) {
        this.uri = Uri.parse(url);
    }

    @Override
    public List<UriFilter> getHostRules() {
        return ListUtils.listOf(new HostPathSchemeMatcher(uri));
    }

    @Override
    public UriFilter getTokenRule() {
        return ConstantUriMatcher.never();
    }

    @Override
    public UriFilter getErrorRule() {
        return new QueryParamPresentMatcher("error");
    }

    @Override
    public UriFilter getSuccessRule() {
        return new QueryParamAbsentMatcher("error");
    }
}
