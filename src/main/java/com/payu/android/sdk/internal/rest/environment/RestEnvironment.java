/*
 * Describes one deployment target of the SDK. It covers the client key store and password, allowed
 * certificates and the pinning switch used to secure connections. It also gives the endpoint and
 * static content addresses, the Android Pay environment, whether networking is mocked, and the log
 * level.
 */
package com.payu.android.sdk.internal.rest.environment;

import android.content.Context;

import com.payu.android.sdk.internal.Certificate2;
import com.payu.android.sdk.internal.Environment;
import com.payu.android.sdk.internal.LoggingConfig;
import com.payu.android.sdk.internal.Optional;

import java.security.KeyStore;
import java.util.List;

/**
 * Where the SDK's services and static content are, and how connections to them are secured.
 */
public interface RestEnvironment {
    KeyStore getClientKeyStore(Context context);

    String getClientKeyStorePassword();

    Optional<List<Certificate2>> getAllowedCertificates();

    String getStaticContentUrl();

    boolean isPinningEnabled();

    Environment getAndroidPayEnvironment();

    String getAndroidPayEndpointUrl();

    String getBpEndpointUrl();

    String getCpmEndpointUrl();

    boolean isMockingNetwork();

    String getStringRepresentation();

    LoggingConfig.LogLevel getLogLevel();
}
