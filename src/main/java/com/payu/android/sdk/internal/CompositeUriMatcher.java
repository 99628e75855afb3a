/*
 * Combines filters with OR. A URI matches when at least one member filter matches it, tested
 * through UriMatchesPredicate and IterableUtils.any. Two composites are equal when their filter
 * lists are equal.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public final class CompositeUriMatcher implements UriFilter {
    public List<UriFilter> matchers;

    public CompositeUriMatcher(UriFilter... uriFilters) {
        // Arrays.asList gives a fixed-size list backed by the varargs array, so filters cannot be
        // added or removed afterwards.
        this.matchers = Arrays.asList(uriFilters);
    }

    @Override
    public final boolean matches(Uri uri) {
        return IterableUtils.any(this.matchers, UriMatchesPredicate.of(uri));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return ObjectUtils.equal(this.matchers, ((CompositeUriMatcher) obj).matchers);
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(this.matchers);
    }
}
