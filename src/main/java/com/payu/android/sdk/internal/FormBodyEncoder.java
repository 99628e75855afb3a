/*
 * Encodes a map of fields as an application/x-www-form-urlencoded style body. Every key and value
 * is URL-encoded, the pairs are joined with "=" and "&", and the resulting string is turned into
 * bytes.
 */
package com.payu.android.sdk.internal;

import java.util.Map;

public final class FormBodyEncoder implements PaymentAuthorizationView.BodyEncoder {

    public FormBodyEncoder() {
    }

    @Override
    public byte[] encode(Map<String, String> fields) {
        // Pairs come in the map's entrySet iteration order. For example, {x=1, y=2} in that order
        // gives "x=1&y=2". getBytes() uses the platform default charset.
        return PairJoiner.on("&").withKeyValueSeparator("=").join(CollectionUtils.transform(fields.entrySet(),
                new EntryMapper())).getBytes();
    }

    public static final class EntryMapper
            implements Mapper<Map.Entry<String, String>, Map.Entry<String, String>> {

        private EntryMapper() {
        }

        @Override
        public Map.Entry<String, String> apply(Map.Entry<String, String> entry) {
            return new EncodedEntry(entry);
        }

        /**
         * Immutable entry holding the already encoded key and value.
         */
        public static final class EncodedEntry implements Map.Entry<String, String> {

            public final String key;
            public final String value;

            public EncodedEntry(Map.Entry<String, String> entry) {
                // A new encoder is created for each entry.
                UrlEncoder encoder = UrlEncoderFactory.create();
                key = encoder.encode(entry.getKey());
                value = encoder.encode(entry.getValue());
            }

            @Override
            public String getKey() {
                return key;
            }

            @Override
            public String getValue() {
                return value;
            }

            @Override
            public String setValue(String object) {
                // Entries are read-only.
                throw new UnsupportedOperationException();
            }
        }
    }
}
