package com.payu.android.sdk.internal;

import android.content.SharedPreferences;

/**
 * Keeps the ids of the payment methods the user has already seen (NEW_TOKEN_LIST_KEY).
 */
public class TokenListStore {
    public static final String KEY = "NEW_TOKEN_LIST_KEY";

    public final SharedPreferences preferences;

    public TokenListStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
