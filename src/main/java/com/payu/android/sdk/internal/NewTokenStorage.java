/*
 * Reads the stored list of id strings from shared preferences as JSON, and offers a Serializer for
 * writing one back. Reading and writing share the one JsonConverter held by the serializer.
 */
package com.payu.android.sdk.internal;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored list of seen payment method ids, as JSON.
 */
public class NewTokenStorage extends TokenListStore {
    public final Serializer serializer;

    public NewTokenStorage(SharedPreferences preferences, JsonConverter jsonConverter) {
        super(preferences);
        this.serializer = new Serializer(jsonConverter);
    }

    public List<String> readTokens() {
        // A missing key falls back to "[]", so empty storage parses to an empty list. The
        // anonymous TypeToken keeps the generic type ArrayList<String>, which a class literal
        // cannot carry.
        List<String> tokens = serializer.jsonConverter.fromJson(preferences.getString(KEY, "[]"), new TypeToken<ArrayList<String>>() {
        }.getType());
        // A stored JSON null parses to null, which becomes an empty list here, so this method
        // never returns null.
        return tokens == null ? new ArrayList<String>() : tokens;
    }

    public static final class Serializer {
        public final JsonConverter jsonConverter;

        public Serializer(JsonConverter jsonConverter) {
            this.jsonConverter = jsonConverter;
        }

        public String serialize(List<?> tokens) {
            return jsonConverter.toJson(tokens);
        }
    }
}
