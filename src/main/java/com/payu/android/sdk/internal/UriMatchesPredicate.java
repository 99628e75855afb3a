/*
 * Turns one URI into a predicate over filters that is true for each filter matching it, so a
 * collection of filters can be searched, as CompositeUriMatcher does.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

public final class UriMatchesPredicate implements Predicate<UriFilter> {
    public final Uri uri;

    public UriMatchesPredicate(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean apply(UriFilter filter) {
        return filter.matches(this.uri);
    }

    public static UriMatchesPredicate of(Uri uri) {
        return new UriMatchesPredicate(uri);
    }
}
