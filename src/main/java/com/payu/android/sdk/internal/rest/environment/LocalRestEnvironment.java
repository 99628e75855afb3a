/*
 * Supplies the settings used for local runs: no client key store or password, no
 * allowed-certificate list, pinning off, mocked networking, the test payment environment and full
 * logging. Each getter returns a constant, so instances carry no state and any instance behaves
 * the same.
 */
package com.payu.android.sdk.internal.rest.environment;

import android.content.Context;

import com.payu.android.sdk.internal.Certificate2;
import com.payu.android.sdk.internal.Environment;
import com.payu.android.sdk.internal.LoggingConfig;
import com.payu.android.sdk.internal.Optional;

import java.security.KeyStore;
import java.util.List;

public class LocalRestEnvironment implements RestEnvironment {
    @Override
    public KeyStore getClientKeyStore(Context context) {
        // A null key store, together with the null password below, means no client certificate
        // material comes from this environment.
        return null;
    }

    @Override
    public String getClientKeyStorePassword() {
        return null;
    }

    @Override
    public Optional<List<Certificate2>> getAllowedCertificates() {
        return Optional.absent();
    }

    @Override
    public String getStaticContentUrl() {
        return "https://static.paygate.example";
    }

    @Override
    public boolean isPinningEnabled() {
        // Pinning is off, which matches the absent certificate list above.
        return false;
    }

    @Override
    public Environment getAndroidPayEnvironment() {
        return Environment.TEST;
    }

    @Override
    public String getAndroidPayEndpointUrl() {
        // Returns the same label as getStringRepresentation rather than a URL.
        return "local";
    }

    @Override
    public String getBpEndpointUrl() {
        return "http://mock.paygate.example";
    }

    @Override
    public String getCpmEndpointUrl() {
        return "https://mock.paygate.example";
    }

    @Override
    public boolean isMockingNetwork() {
        return true;
    }

    @Override
    public String getStringRepresentation() {
        return "local";
    }

    @Override
    public LoggingConfig.LogLevel getLogLevel() {
        return LoggingConfig.LogLevel.FULL;
    }
}
