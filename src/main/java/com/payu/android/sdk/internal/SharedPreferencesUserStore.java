/*
 * Persists OAuth tokens per user type in SharedPreferences as encrypted strings. save encrypts
 * with the key manager's key through the codec, and load decrypts the same way. Both need the
 * keystore unlocked; when it is locked, load returns absent and save does nothing.
 */
package com.payu.android.sdk.internal;

import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesUserStore implements ResultStore {
    public static final Map<UserType, String> PREFERENCE_KEYS = MapFactory.newEnumMap(UserType.class);
    public static final String TAG = SharedPreferencesUserStore.class.getSimpleName();
    public SymmetricKeyManager keyManager;
    public EncryptedTokenCodec codec;
    public SharedPreferences preferences;
    public KeystoreUnlocker unlocker;

    public SharedPreferencesUserStore(SharedPreferences sharedPreferences, KeystoreUnlocker keystoreUnlocker, SymmetricKeyManager symmetricKeyManager, EncryptedTokenCodec encryptedTokenCodec) {
        this.preferences = sharedPreferences;
        this.unlocker = keystoreUnlocker;
        this.keyManager = symmetricKeyManager;
        this.codec = encryptedTokenCodec;
    }

    @Override
    public final Optional<OAuthToken> load(UserType userType) {
        if (!this.unlocker.isUnlocked()) {
            return Optional.absent();
        }
        String string = this.preferences.getString(getPreferenceKey(userType), null);
        // A missing or empty entry returns absent without calling the codec.
        if (StringUtils.isNullOrEmpty(string)) {
            return Optional.absent();
        }
        return this.codec.decrypt(this.keyManager.getKey(), string);
    }

    @Override
    public final boolean contains(UserType userType) {
        // Only checks for a non-empty stored string, with no unlock check and no decryption, so it
        // can be true while load returns absent.
        return !StringUtils.isNullOrEmpty(this.preferences.getString(getPreferenceKey(userType), null));
    }

    @Override
    public final void remove(UserType userType) {
        // commit writes synchronously.
        this.preferences.edit().remove(getPreferenceKey(userType)).commit();
    }

    @Override
    public final void save(UserType userType, OAuthToken oAuthToken) {
        if (this.unlocker.isUnlocked()) {
            try {
                this.preferences.edit().putString(getPreferenceKey(userType), this.codec.encrypt(this.keyManager.getKey(), oAuthToken)).commit();
            } catch (EncryptedTokenCodec.CryptoException e) {
                // On an encryption failure the entry is removed, so the key no longer holds an
                // older token.
                remove(userType);
            }
        }
    }

    public static String getPreferenceKey(UserType userType) {
        // Returns null for any user type without an entry in the static block.
        return PREFERENCE_KEYS.get(userType);
    }

    static {
        // Each of the two user types gets a fixed key here, once, when the class loads.
        PREFERENCE_KEYS.put(UserType.MERCHANT_USER, "animation_speed_x");
        PREFERENCE_KEYS.put(UserType.PAYU_USER, "animation_speed_y");
    }
}
