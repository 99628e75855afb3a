/*
 * Drives the payment WebView by deciding, for each URL it navigates to, whether that URL ends the
 * flow. A UrlMatcher classifies the URL as success, token or error, and the matching UrlCallback
 * method is called. Page starts and SSL failures are reported to an AddressCallback, which is a
 * no-op until the owner replaces the public listener field.
 */
package com.payu.android.sdk.internal;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.payu.android.sdk.internal.rest.environment.RestEnvironment;

public class AuthorizationWebViewClient extends WebViewClient {

    public static final String TAG = AuthorizationWebViewClient.class.getSimpleName();

    /**
     * Last URL reported by onPageStarted.
     */
    public String currentUrl;

    public final UrlCallback callback;

    public UrlMatcher urlMatcher = UrlMatcher.EMPTY;

    public AddressCallback listener = AddressCallback.EMPTY;

    public final TokenUrlBuilder tokenUrlBuilder;

    public final RestEnvironment environment;

    public AuthorizationWebViewClient(UrlMatcher urlMatcher, UrlCallback callback,
                                      TokenUrlBuilder tokenUrlBuilder, RestEnvironment environment) {
        this.tokenUrlBuilder = tokenUrlBuilder;
        this.urlMatcher = urlMatcher;
        this.callback = callback;
        this.environment = environment;
    }

    /**
     * A null callback is replaced by the no-op EMPTY one, so handlers can call it without checks.
     */
    private UrlCallback getCallback() {
        return Checks.firstNonNull(callback, UrlCallback.EMPTY);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        currentUrl = url;
        listener.onAddressChanged(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        new StringBuilder("onReceivedError code: ").append(errorCode).append("/").append(description)
                .append("/").append(failingUrl);
        getCallback().onError();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // With pinning enabled, the load is cancelled and the URL is reported as unverified.
        // Otherwise the platform's default handling applies.
        if (environment.isPinningEnabled()) {
            handler.cancel();
            listener.onUnverifiedAddress(error.getUrl());
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * The checks run in a fixed order: success, then token, then error. A URL matching several
     * rules is handled by the first one only. Returning true stops the WebView from loading a
     * matched URL. Returning false lets any unmatched URL load normally.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (urlMatcher.matchesSuccess(url)) {
            // Clears the cache, including disk files, before the flow is reported as finished.
            view.clearCache(true);
            getCallback().onSuccess();
            return true;
        } else if (urlMatcher.matchesToken(url)) {
            view.clearCache(true);
            // The token URL is rebuilt from the redirect URL's refReqId parameter instead of being
            // passed on as is.
            getCallback().onTokenUrl(tokenUrlBuilder.buildTokenUrl(url));
            return true;
        } else if (urlMatcher.matchesError(url)) {
            view.clearCache(true);
            getCallback().onError();
            return true;
        } else {
            return false;
        }
    }

    public interface UrlCallback {
        final UrlCallback EMPTY = new UrlCallback() {
            @Override
            public void onError() {
                // do nothing
            }

            @Override
            public void onSuccess() {
                // do nothing
            }

            @Override
            public void onTokenUrl(String tokenUrl) {
                // do nothing
            }
        };

        void onError();

        void onSuccess();

        void onTokenUrl(String tokenUrl);
    }

}
