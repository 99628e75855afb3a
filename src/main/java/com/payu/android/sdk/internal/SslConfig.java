/*
 * Holds the TLS settings and turns them into an SSLSocketFactory. createSocketFactory chooses the
 * trust manager: a pinning manager when certificates are configured, otherwise the supplied
 * manager, otherwise the platform default. It adds client keys from the optional key store through
 * createKeyManagerFactory and hands both to SslContextFactory. SslConfigBuilder starts with empty
 * mutable host and certificate lists and passes them, with the key store and password, straight
 * into the config.
 */
package com.payu.android.sdk.internal;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SslConfig {

    public static final String TAG = "ge";

    public final X509TrustManager trustManager;
    public final List<Certificate2> certificates;
    public final List<String> hosts;
    public final KeyStore keyStore;
    public final String keyStorePassword;

    public SslConfig(final X509TrustManager trustManager,
                     final List<Certificate2> certificates,
                     final List<String> hosts,
                     final KeyStore keyStore,
                     final String keyStorePassword) {
        this.trustManager = trustManager;
        this.certificates = certificates;
        this.hosts = hosts;
        this.keyStore = keyStore;
        this.keyStorePassword = keyStorePassword;
    }

    /**
     * Requires a non-null certificate list. The builder always supplies one, even when no
     * certificates were added.
     */
    public final boolean hasCertificates() {
        return !certificates.isEmpty();
    }

    public final SSLSocketFactory createSocketFactory() {
        X509TrustManager trustManager;
        if (hasCertificates()) {
            // The supplied trust manager is handed to PinningTrustManager together with the pins,
            // even when it is null. The platform default is used only on the other branch.
            trustManager = new PinningTrustManager(this.trustManager, certificates);
        } else {
            trustManager = this.trustManager != null
                    ? this.trustManager
                    : TrustManagers.loadDefaultTrustManager().get();
        }

        KeyManagerFactory keyManagerFactory = createKeyManagerFactory(keyStore, keyStorePassword);

        return new SslContextFactory(trustManager, keyManagerFactory).createSocketFactory();
    }

    /**
     * Returns null when the key store is null, when the X509 algorithm is unavailable, or when the
     * keys cannot be recovered with the password. SslContextFactory then initializes TLS without
     * key managers.
     */
    public static KeyManagerFactory createKeyManagerFactory(KeyStore keyStore, String password) {
        if (keyStore == null) {
            return null;
        }

        try {
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");

            // A null password is passed on as a null char array rather than failing on
            // toCharArray.
            keyManagerFactory.init(keyStore, password == null ? null : password.toCharArray());

            return keyManagerFactory;
        } catch (NoSuchAlgorithmException | UnrecoverableKeyException | KeyStoreException e) {
            return null;
        }
    }

    /**
     * The built SslConfig keeps the same list objects as the builder, so adding hosts or
     * certificates to the builder afterwards also changes configs already built.
     */
    public static final class SslConfigBuilder {

        public final X509TrustManager trustManager;
        public List<String> hosts;
        public List<Certificate2> certificates;
        public KeyStore keyStore;
        public String password;

        public SslConfigBuilder(final X509TrustManager trustManager) {
            this.trustManager = trustManager;
            this.hosts = ListUtils.newArrayList();
            this.certificates = ListUtils.newArrayList();
        }

        public final SslConfigBuilder addHost(String host) {
            hosts.add(host);
            return this;
        }

        public final SslConfig build() {
            return new SslConfig(trustManager, certificates, hosts, keyStore, password);
        }
    }
}
