/*
 * A URI filter that accepts a URI when the first ';'-separated piece of its path equals the
 * configured segment; equality and hash use only that segment.
 */
package com.payu.android.sdk.internal;

import com.google.common.base.Splitter;

import android.net.Uri;

import java.util.List;

public final class PathSegmentMatcher implements UriFilter {

    public final String segment;

    public PathSegmentMatcher(String segment) {
        this.segment = segment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean matches(final Uri uri) {
        // The path is split on ';', not '/', and keeps its leading slash. For "/pay;id=7" the
        // first piece is "/pay", so segment must be "/pay" to match.
        final Iterable<String> pathSegments = Splitter.on(';').split(uri.getPath());
        final List<String> pathSegmentsList = ListUtils.toList(pathSegments.iterator());
        if (pathSegmentsList.isEmpty()) {
            return false;
        }
        return pathSegmentsList.get(0).equals(segment);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PathSegmentMatcher that = (PathSegmentMatcher) o;

        return ObjectUtils.equal(segment, that.segment);
    }

    @Override public int hashCode() {
        return ObjectUtils.hash(segment);
    }
}
