/*
 * Defines a UrlPolicy for a redirect URL parsed at construction. URLs accepted by a host, path and
 * scheme matcher built from it are errors when they carry an "error" query parameter. Success is
 * decided by SuccessMatcher. The token outcome never matches.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

import java.util.List;

public final class RedirectUrlPolicy implements UrlPolicy {

    public final Uri uri;

    public RedirectUrlPolicy(String url) {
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
        return new SuccessMatcher();
    }
}
