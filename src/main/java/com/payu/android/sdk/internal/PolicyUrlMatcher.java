/*
 * Turns a UrlPolicy into a UrlMatcher. The policy's host rules and its success, error and token
 * filters are captured once at construction. A URL matches an outcome only when every host rule
 * accepts it and that outcome's filter accepts it too.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

import java.util.List;

public final class PolicyUrlMatcher implements UrlMatcher {

    public final List<UriFilter> hostRules;

    public final UriFilter successRule;

    public final UriFilter errorRule;

    public final UriFilter tokenRule;

    public PolicyUrlMatcher(UrlPolicy policy) {
        this.hostRules = policy.getHostRules();
        this.successRule = policy.getSuccessRule();
        this.errorRule = policy.getErrorRule();
        this.tokenRule = policy.getTokenRule();
    }

    @Override
    public boolean matchesToken(String urlString) {
        return matches(urlString, tokenRule);
    }

    @Override
    public boolean matchesError(String urlString) {
        return matches(urlString, errorRule);
    }

    @Override
    public boolean matchesSuccess(String urlString) {
        return matches(urlString, successRule);
    }

    /**
     * A null URL matches nothing. For example, with StatusCodeUrlPolicy, a URL accepted by its
     * host rule and carrying statusCode=SUCCESS matches success but not error or token.
     */
    private boolean matches(String urlString, UriFilter urlMatcher) {
        if (urlString != null) {
            Uri uri = Uri.parse(urlString);
            return CollectionUtils.all(hostRules, UriMatchesPredicate.of(uri)) && urlMatcher.matches(uri);
        }
        return false;
    }
}
