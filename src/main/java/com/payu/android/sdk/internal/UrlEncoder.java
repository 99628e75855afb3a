/*
 * Percent-encodes a value as UTF-8 for a form body.
 */
package com.payu.android.sdk.internal;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes a form field for an application/x-www-form-urlencoded body.
 */
public class UrlEncoder {
    public String encode(String value) {
        try {
            // Spaces become "+" and reserved characters are escaped, so "a b&c" gives "a+b%26c".
            // UTF-8 is always available, so the catch only satisfies the checked exception.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
