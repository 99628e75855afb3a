/*
 * Opens the authorization address in the view's WebView with a plain GET load.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.event.AuthorizationDetails;

public class GetPageLoader {
    public void load(PaymentAuthorizationView view, AuthorizationDetails details) {
        view.webView.loadUrl(details.authorizationUrl.get());
    }
}
