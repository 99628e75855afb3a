/*
 * Matches a URI that carries the named query parameter, with or without a value; equality and hash
 * use the name alone.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

public final class QueryParamPresentMatcher implements UriFilter {
    public final String name;

    public QueryParamPresentMatcher(String str) {
        this.name = str;
    }

    @Override
    public final boolean matches(Uri uri) {
        // For an opaque, non-hierarchical URI, getQueryParameter throws
        // UnsupportedOperationException instead of returning null.
        return uri.getQueryParameter(this.name) != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return ObjectUtils.equal(this.name, ((QueryParamPresentMatcher) obj).name);
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(this.name);
    }
}
