/*
 * Wraps a Uri; getHost returns null when the Uri has no host part.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

public class UriParts {
    public final Uri uri;

    public UriParts(Uri uri) {
        this.uri = uri;
    }

    public String getHost() {
        return uri.getHost();
    }
}
