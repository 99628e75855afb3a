/*
 * Keeps a list of id strings as JSON in SharedPreferences under one key. getIds and getCardIds
 * read the same list, and saveIds overwrites it.
 */
package com.payu.android.sdk.internal;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the pay-by-link banks the user has used (USED_PBL_LIST).
 */
public class CardIdSource {
    private static final String KEY = "USED_PBL_LIST";

    public final SharedPreferences preferences;
    public final JsonConverter jsonConverter;
    public final EventBus eventBus;

    public CardIdSource(SharedPreferences preferences, JsonConverter jsonConverter, EventBus eventBus) {
        this.preferences = preferences;
        this.jsonConverter = jsonConverter;
        this.eventBus = eventBus;
    }

    public List<String> getIds() {
        // A missing key reads as "[]", which gives an empty list.
        List<String> ids = jsonConverter.fromJson(preferences.getString(KEY, "[]"), new TypeToken<ArrayList<String>>() {
        }.getType());
        // If the converter returns null, the caller still gets an empty, modifiable list.
        return ids == null ? new ArrayList<String>() : ids;
    }

    public List<String> getCardIds() {
        return getIds();
    }

    public void saveIds(List<String> ids) {
        // commit writes synchronously and replaces the whole stored list, so callers must pass the
        // full list and not only new ids.
        preferences.edit().putString(KEY, jsonConverter.toJson(ids)).commit();
    }
}
