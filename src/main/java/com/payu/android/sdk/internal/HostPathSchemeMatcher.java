/*
 * Matches a URI with the same host, path and scheme as the stored one; port, query and fragment
 * are not compared.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

public final class HostPathSchemeMatcher implements UriFilter {
    public Uri uri;

    public HostPathSchemeMatcher(Uri uri) {
        Preconditions2.checkNotNull(uri);
        this.uri = uri;
    }

    @Override
    public final boolean matches(Uri other) {
        return this.uri.getHost().equals(other.getHost()) && this.uri.getPath().equals(other.getPath()) && this.uri.getScheme().equals(other.getScheme());
    }
}
