/*
 * Matches a URI whose host appears in the list. List.contains compares with equals, so the test is
 * exact and case-sensitive. Equality and hash follow the list.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

import java.util.List;

public final class HostMatcher implements UriFilter {
    public final List<String> hosts;

    public HostMatcher(List<String> list) {
        // The list is stored as given, so later changes the caller makes to it change what
        // matches.
        this.hosts = list;
    }

    @Override
    public final boolean matches(Uri uri) {
        return this.hosts.contains(uri.getHost());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return ObjectUtils.equal(this.hosts, ((HostMatcher) obj).hosts);
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(this.hosts);
    }
}
