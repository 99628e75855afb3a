/*
 * Matches a URI that lacks the named query parameter; equality and hash use the name alone.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

public final class QueryParamAbsentMatcher implements UriFilter {
    public final String name;

    public QueryParamAbsentMatcher(String str) {
        this.name = str;
    }

    @Override
    public final boolean matches(Uri uri) {
        // getQueryParameter returns an empty string, not null, for a parameter present with no
        // value, so such a URI does not match. It throws UnsupportedOperationException on opaque
        // URIs.
        return uri.getQueryParameter(this.name) == null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return ObjectUtils.equal(this.name, ((QueryParamAbsentMatcher) obj).name);
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(this.name);
    }
}
