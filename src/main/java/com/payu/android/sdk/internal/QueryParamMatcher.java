/*
 * A URI filter that matches when a named query parameter has exactly the expected value; equality
 * and hash follow the name-value pair.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

public final class QueryParamMatcher implements UriFilter {

    public final StringPair spec;

    public QueryParamMatcher(StringPair spec) {
        this.spec = spec;
    }

    @Override
    public boolean matches(final Uri uri) {
        final String paramValue = uri.getQueryParameter(spec.first);
        // A missing parameter comes back as null, and String.equals returns false for null, so
        // such URIs do not match.
        return spec.second.equals(paramValue);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QueryParamMatcher that = (QueryParamMatcher) o;

        return ObjectUtils.equal(spec, that.spec);
    }

    @Override public int hashCode() {
        return ObjectUtils.hash(spec);
    }
}
