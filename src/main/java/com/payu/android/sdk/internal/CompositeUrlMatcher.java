/*
 * Combines several PolicyUrlMatcher instances into one UrlMatcher. A URL matches a category when
 * any of the contained matchers accepts it for that category, so several policies can be checked
 * in one pass.
 */
package com.payu.android.sdk.internal;

import java.util.Arrays;
import java.util.List;

public final class CompositeUrlMatcher implements UrlMatcher {

    public final List<PolicyUrlMatcher> urlMatchers;

    public CompositeUrlMatcher(PolicyUrlMatcher... matchers) {
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        urlMatchers = Arrays.asList(matchers);
    }

    @Override
    public boolean matchesToken(final String urlString) {
        return CollectionUtils.any(urlMatchers, new Predicate<PolicyUrlMatcher>() {
            @Override
            public boolean apply(PolicyUrlMatcher input) {
                return input.matchesToken(urlString);
            }
        });
    }

    @Override
    public boolean matchesError(final String urlString) {
        return CollectionUtils.any(urlMatchers, new Predicate<PolicyUrlMatcher>() {
            @Override
            public boolean apply(PolicyUrlMatcher input) {
                return input.matchesError(urlString);
            }
        });
    }

    @Override
    public boolean matchesSuccess(final String urlString) {
        return CollectionUtils.any(urlMatchers, new Predicate<PolicyUrlMatcher>() {
            @Override
            public boolean apply(PolicyUrlMatcher input) {
                return input.matchesSuccess(urlString);
            }
        });
    }
}
