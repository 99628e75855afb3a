/*
 * Converts OAuth tokens to and from AES-encrypted JSON strings with a given key. Encryption
 * serializes and then encrypts; decryption decrypts and then parses.
 */
package com.payu.android.sdk.internal;

import com.google.gson.JsonSyntaxException;

import javax.crypto.SecretKey;

public class EncryptedTokenCodec {
    public static final String TAG = "hu";

    public JsonConverter jsonCodec;
    public RootDetector networkStatus;

    public EncryptedTokenCodec(JsonConverter jsonCodec, RootDetector networkStatus) {
        this.jsonCodec = jsonCodec;
        this.networkStatus = networkStatus;
    }

    /**
     * A RuntimeException from decryption or parsing, a JSON syntax error, or a null parse result
     * all become an empty Optional. A wrong key or a corrupt value therefore reads as no token.
     */
    public final Optional<OAuthToken> decrypt(SecretKey encryptionKey, String tokenValue) {
        try {
            return parse(AesCodec.decrypt(tokenValue, encryptionKey));
        } catch (RuntimeException ignore) {
            return Optional.empty();
        }
    }

    public final String encrypt(SecretKey encryptionKey, OAuthToken oAuthToken) throws CryptoException {
        try {
            final String jsonToken = jsonCodec.toJson(oAuthToken);
            return AesCodec.encrypt(jsonToken, encryptionKey);
        } catch (RuntimeException ignore) {
            // Runtime failures are wrapped in the checked CryptoException, so callers must handle
            // a failed encryption.
            throw new CryptoException(ignore);
        }
    }

    public final boolean isOffline() {
        // Returns true exactly when the RootDetector reports the device as not rooted.
        return !networkStatus.isRooted();
    }

    private Optional<OAuthToken> parse(String jsonToken) {
        try {
            return Optional.ofNullable(jsonCodec.fromJson(jsonToken, OAuthToken.class));
        } catch (JsonSyntaxException ignore) {
            return Optional.empty();
        }
    }

    public static final class CryptoException extends Exception {
        public CryptoException(RuntimeException e) {
            super(e);
        }
    }
}
