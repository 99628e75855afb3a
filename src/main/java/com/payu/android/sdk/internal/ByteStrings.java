package com.payu.android.sdk.internal;

import java.util.Arrays;

public final class ByteStrings {

    // XORs the data with the repeated key, then shifts every byte by the key's hash.
    public static final String xorDecode(byte[] data, byte[] key) {
        // The key must be non-empty, or i % key.length throws ArithmeticException.
        byte[] decoded = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            decoded[i] = ((byte) (data[i] ^ key[(i % key.length)]));
        }
        for (int i = 0, length = decoded.length; i < length; i++) {
            // The shift can be negative. A key hash of 123 subtracts 23 from each byte, and a hash
            // of -123 adds 23.
            decoded[i] = ((byte) (decoded[i] - Arrays.hashCode(key) % 50));
        }
        // Bytes become text in the platform default charset.
        return new String(decoded);
    }
}
