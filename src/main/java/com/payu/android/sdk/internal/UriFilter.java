/*
 * A yes-or-no test applied to a single URI.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

public interface UriFilter {
    boolean matches(Uri uri);
}
