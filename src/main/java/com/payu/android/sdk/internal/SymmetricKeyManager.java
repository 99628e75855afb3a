/*
 * Looks up the stored key bytes under one fixed name and wraps them as an AES key. If none are
 * there, it generates a key, stores its encoded bytes, and returns it.
 */
package com.payu.android.sdk.internal;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES key the stored tokens are encrypted with, kept in the device keystore; made on first
 * use.
 */
public class SymmetricKeyManager {
    private static final String KEY_NAME = "payu_token_key";

    public final KeystoreClient keystore;

    public SymmetricKeyManager(KeystoreClient keystore) {
        this.keystore = keystore;
    }

    public SecretKey getKey() {
        byte[] stored = keystore.get(KEY_NAME);
        // A stored empty array counts as missing, so a new key is generated and overwrites it.
        if (stored != null && stored.length > 0) {
            return new SecretKeySpec(stored, "AES");
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            // Makes a 128-bit key. Its getEncoded bytes are what later calls wrap with
            // SecretKeySpec, so both paths yield the same key material.
            generator.init(128);
            SecretKey key = generator.generateKey();
            keystore.put(KEY_NAME, key.getEncoded());
            return key;
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked, so callers of getKey need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
