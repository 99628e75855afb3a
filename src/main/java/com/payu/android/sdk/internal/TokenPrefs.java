/*
 * A TokenListStore subtype that adds nothing of its own.
 */
package com.payu.android.sdk.internal;

import android.content.SharedPreferences;

public class TokenPrefs extends TokenListStore {
    public TokenPrefs(SharedPreferences preferences) {
        super(preferences);
    }
}
