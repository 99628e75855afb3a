/*
 * A NewTokenStorage under another name. It passes both arguments up and adds no behaviour.
 */
package com.payu.android.sdk.internal;

import android.content.SharedPreferences;

public class PreferenceStorage extends NewTokenStorage {
    public PreferenceStorage(SharedPreferences preferences, JsonConverter jsonConverter) {
        super(preferences, jsonConverter);
    }
}
