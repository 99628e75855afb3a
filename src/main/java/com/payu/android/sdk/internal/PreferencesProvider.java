package com.payu.android.sdk.internal;

/**
 * Hands out the SDK's in-memory preferences, which hold what must not outlive the process (the
 * card added for one payment).
 */
public class PreferencesProvider {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    private static final InMemorySharedPreferences PREFERENCES = new InMemorySharedPreferences();

    public InMemorySharedPreferences getPreferences() {
        return PREFERENCES;
    }
}
