/*
 * Matches only a URI equal to the stored one; Uri.equals compares the whole string form, including
 * query and fragment.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

public final class ExactUriMatcher implements UriFilter {
    public Uri uri;

    public ExactUriMatcher(Uri uri) {
        Preconditions2.checkNotNull(uri);
        this.uri = uri;
    }

    @Override
    public final boolean matches(Uri other) {
        return this.uri.equals(other);
    }
}
