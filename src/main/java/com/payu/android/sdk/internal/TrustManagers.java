/*
 * Finds the platform's default X509 trust manager. It initializes a TrustManagerFactory of the
 * default algorithm with a null key store, which selects the system trust store, then returns the
 * first X509TrustManager the factory offers. The result is absent when there is none or when the
 * factory throws.
 */
package com.payu.android.sdk.internal;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustManagers {

    public static final String TAG = "fz";

    public static Optional<X509TrustManager> loadDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());

            trustManagerFactory.init((KeyStore) null);

            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return Optional.of((X509TrustManager) trustManager);
                }
            }

            return Optional.absent();
        } catch (GeneralSecurityException ignored) {
            return Optional.absent();
        }
    }
}
