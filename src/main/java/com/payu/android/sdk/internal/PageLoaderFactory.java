package com.payu.android.sdk.internal;

/**
 * Chooses how an authorization page is opened: POST when the payment has post parameters,
 * otherwise GET.
 */
public class PageLoaderFactory {
}
