/*
 * Tests a URL string for the token, error and success outcomes.
 */
package com.payu.android.sdk.internal;

public interface UrlMatcher {
    /**
     * Matches nothing, so a flow using it never treats any URL as a token, an error or a success.
     */
    UrlMatcher EMPTY = new UrlMatcher() {
        @Override
        public boolean matchesToken(String url) {
            return false;
        }

        @Override
        public boolean matchesError(String url) {
            return false;
        }

        @Override
        public boolean matchesSuccess(String url) {
            return false;
        }
    };

    boolean matchesToken(String url);

    boolean matchesError(String url);

    boolean matchesSuccess(String url);
}
