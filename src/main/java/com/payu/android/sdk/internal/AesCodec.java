/*
 * Encrypts and decrypts strings with a caller-supplied SecretKey. encrypt builds the message as IV
 * followed by cipher text and Base64-encodes it without line breaks. decrypt splits the decoded
 * bytes at IV_LENGTH, so both sides must use the same layout and key.
 */
package com.payu.android.sdk.internal;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * AES/CBC with a random IV in front of the cipher text, as Base64. Failures are runtime
 * exceptions.
 */
public final class AesCodec {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Sixteen bytes is the AES block size, which CBC needs for its IV. decrypt relies on this same
     * length to find where the cipher text starts.
     */
    private static final int IV_LENGTH = 16;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private AesCodec() {
    }

    public static String encrypt(String plainText, SecretKey key) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh IV on each call means the same text encrypts to a different result every
            // time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(UTF_8));
            // Worked example: 5 bytes of UTF-8 text pad to 16 bytes of cipher text, so the message
            // is 16 + 16 = 32 bytes, or 44 Base64 characters.
            byte[] message = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, message, 0, iv.length);
            System.arraycopy(encrypted, 0, message, iv.length, encrypted.length);
            return Base64.encodeToString(message, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String cipherText, SecretKey key) {
        try {
            byte[] message = Base64.decode(cipherText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // If the decoded input is shorter than 16 bytes, IvParameterSpec throws
            // IllegalArgumentException, which is not caught here. Invalid Base64 also fails with
            // IllegalArgumentException.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(message, 0, IV_LENGTH));
            // A wrong key or altered bytes usually fail the padding check with a
            // GeneralSecurityException, which is wrapped below.
            return new String(cipher.doFinal(message, IV_LENGTH, message.length - IV_LENGTH), UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
