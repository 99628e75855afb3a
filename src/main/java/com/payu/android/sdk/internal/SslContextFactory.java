/*
 * Creates an SSLSocketFactory from a TLSv1.2 SSLContext. The context is initialized with the given
 * trust manager, key managers from an optional KeyManagerFactory, and a fresh SecureRandom. Any
 * GeneralSecurityException, such as TLSv1.2 not being available, makes the result null.
 */
package com.payu.android.sdk.internal;

import java.lang.reflect.Array;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SslContextFactory {

    public static final String TAG = "gc";
    public final SdkLock lock = new SdkLock();
    public X509TrustManager trustManager;
    public KeyManagerFactory keyManagerFactory;

    public SslContextFactory(final X509TrustManager trustManager,
                             final KeyManagerFactory keyManagerFactory) {
        this.trustManager = trustManager;
        this.keyManagerFactory = keyManagerFactory;
    }

    public final SSLSocketFactory createSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLSv1.2");
            KeyManager[] keyManagers = keyManagerFactory != null ? keyManagerFactory.getKeyManagers() : null;
            // The array's component type is the trust manager's runtime class, and it holds just
            // that one manager. A null trustManager throws NullPointerException at getClass,
            // outside the catch.
            TrustManager[] trustManagers = (TrustManager[]) Array.newInstance(trustManager.getClass(), 1);
            trustManagers[0] = trustManager;
            context.init(keyManagers, trustManagers, new SecureRandom());
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // No socket factory is available; null is returned below.
        }
        return null;
    }
}
