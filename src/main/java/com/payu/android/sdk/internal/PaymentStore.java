/*
 * Static helpers that hash a string with SHA-256 and return the digest as lowercase hex.
 * toMethodId and of are aliases of encode.
 */
package com.payu.android.sdk.internal;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns merchant tokens into the method ids the SDK stores, so that no token is kept in
 * preferences.
 */
public class PaymentStore {
    public static String encode(String merchantToken) {
        try {
            // String.valueOf turns null into the text "null", so a null token hashes like that
            // string instead of throwing. UTF-8 fixes the bytes on every device.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(merchantToken).getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // "%02x" writes two digits per byte, keeping any leading zero. The 32-byte digest
                // therefore always gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static String toMethodId(String merchantToken) {
        return encode(merchantToken);
    }

    public static String of(String key) {
        return encode(key);
    }

    /**
     * Makes a new JsonConverter on each call.
     */
    public String toJson(Object value) {
        return new JsonConverter().toJson(value);
    }
}
