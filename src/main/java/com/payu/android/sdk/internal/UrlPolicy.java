package com.payu.android.sdk.internal;

import java.util.List;

/**
 * Which addresses an authorization page may visit, and which of them mean token, success and error.
 */
public interface UrlPolicy {
    List<UriFilter> getHostRules();

    UriFilter getTokenRule();

    UriFilter getErrorRule();

    UriFilter getSuccessRule();
}
