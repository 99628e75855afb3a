package com.payu.android.sdk.internal;

import android.net.Uri;

/**
 * A redirect back without an error parameter means the authorization succeeded.
 */
public final class SuccessMatcher implements UriFilter {
    @Override
    public boolean matches(Uri uri) {
        return uri.isHierarchical() && uri.getQueryParameter("error") == null;
    }
}
