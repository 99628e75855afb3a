// Stand-in for the payment SDK's missing core (environment part): see README, Stand-ins.
package com.payu.android.sdk.internal.rest.environment;

import android.content.Context;

import com.payu.android.sdk.internal.Certificate2;
import com.payu.android.sdk.internal.Environment;
import com.payu.android.sdk.internal.LoggingConfig;
import com.payu.android.sdk.internal.Optional;

import java.security.KeyStore;
import java.util.List;

/**
 * The environment the merchant's configuration names "production". No network is reached: the
 * payment services are the stand-in's (PaymentEntrypointService), and static content (icons,
 * logos) is looked up among the application's assets under payu/, where a missing image leaves
 * its placeholder. No certificate pinning and no client key store.
 */
public class ProductionRestEnvironment implements RestEnvironment {
    @Override
    public KeyStore getClientKeyStore(Context context) {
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
        return "file:///android_asset/payu";
    }

    @Override
    public boolean isPinningEnabled() {
        return false;
    }

    @Override
    public Environment getAndroidPayEnvironment() {
        return Environment.TEST;
    }

    @Override
    public String getAndroidPayEndpointUrl() {
        return "none";
    }

    @Override
    public String getBpEndpointUrl() {
        return "file:///android_asset/payu";
    }

    @Override
    public String getCpmEndpointUrl() {
        return "file:///android_asset/payu";
    }

    @Override
    public boolean isMockingNetwork() {
        return false;
    }

    @Override
    public String getStringRepresentation() {
        return "production";
    }

    @Override
    public LoggingConfig.LogLevel getLogLevel() {
        return LoggingConfig.LogLevel.NONE;
    }
}
