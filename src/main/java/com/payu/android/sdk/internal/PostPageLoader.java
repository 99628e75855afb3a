/*
 * Loads the authorization address in the view's WebView as a POST of the encoded post parameters.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.event.AuthorizationDetails;

public class PostPageLoader {
    public void load(PaymentAuthorizationView view, AuthorizationDetails details) {
        // Both values are read with get, so both must be present.
        view.webView.postUrl(details.authorizationUrl.get(), view.bodyEncoder.encode(details.postParameters.get()));
    }
}
