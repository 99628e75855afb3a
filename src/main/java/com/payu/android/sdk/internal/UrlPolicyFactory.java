/*
 * Chooses the UrlPolicy for an authorisation from the URLs in AuthorizationDetails. Exact success
 * and error URLs produce a CompositeUrlPolicy. Otherwise a RedirectUrlPolicy is built on the
 * redirect URL.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

import com.payu.android.sdk.internal.event.AuthorizationDetails;

public final class UrlPolicyFactory {

    /**
     * Builds a filter from each URL string that matches that exact parsed URI.
     */
    public static final Mapper<String, UriFilter> uriRuleMapper = new Mapper<String, UriFilter>() {
        @Override
        public UriFilter apply(String input) {
            return new ExactUriMatcher(Uri.parse(input));
        }
    };

    public static UrlPolicy createPolicy(AuthorizationDetails authorizationDetails) {
        Optional<String> successUrl = authorizationDetails.successUrl;
        Optional<String> errorUrl = authorizationDetails.errorUrl;
        // Both URLs are needed. When only one is present, it is ignored and the redirect policy is
        // used.
        boolean hasSuccessAndErrorUrls = successUrl.isPresent() && errorUrl.isPresent();
        if (hasSuccessAndErrorUrls) {
            return new CompositeUrlPolicy(toRule(successUrl), toRule(errorUrl));
        }
        // With no redirect URL, the policy is built on a fixed URL string.
        return new RedirectUrlPolicy(authorizationDetails.redirectUrl.or("https://not.existing.url"));
    }

    /**
     * An absent URL becomes a filter that never matches.
     */
    public static UriFilter toRule(Optional<String> uri) {
        return uri.transform(uriRuleMapper).or(ConstantUriMatcher.never());
    }
}
