/*
 * Ignores the URI and answers with the fixed result; never() builds a matcher that rejects every
 * URI.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

public final class ConstantUriMatcher implements UriFilter {
    public boolean result;

    public static ConstantUriMatcher never() {
        return new ConstantUriMatcher(false);
    }

    public ConstantUriMatcher(boolean z) {
        this.result = z;
    }

    @Override
    public final boolean matches(Uri uri) {
        return this.result;
    }
}
