/*
 * A NewTokenStorage built from the given preferences and JSON converter, adding no behaviour.
 */
package com.payu.android.sdk.internal;

import android.content.SharedPreferences;

public class MethodPreferencesStore extends NewTokenStorage {
    public MethodPreferencesStore(SharedPreferences preferences, JsonConverter jsonConverter) {
        super(preferences, jsonConverter);
    }
}
