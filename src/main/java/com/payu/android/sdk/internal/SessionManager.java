package com.payu.android.sdk.internal;

import android.content.SharedPreferences;

/**
 * The user's sessions with the payment provider: tokens kept encrypted in the preferences when the
 * device keystore is unlocked.
 */
public class SessionManager {
    public final SharedPreferences preferences;
    public final KeystoreUnlocker keystoreUnlocker;
    public final SymmetricKeyManager keyManager;
    public final EncryptedTokenCodec tokenCodec;
    public final CachedRootDetector rootDetector;

    public SessionManager(SharedPreferences preferences, KeystoreUnlocker keystoreUnlocker, SymmetricKeyManager keyManager,
                          EncryptedTokenCodec tokenCodec, CachedRootDetector rootDetector) {
        this.preferences = preferences;
        this.keystoreUnlocker = keystoreUnlocker;
        this.keyManager = keyManager;
        this.tokenCodec = tokenCodec;
        this.rootDetector = rootDetector;
    }

    /**
     * The store the session lives in now.
     */
    public ResultStore migrateSession() {
        return new SharedPreferencesUserStore(preferences, keystoreUnlocker, keyManager, tokenCodec);
    }
}
