/*
 * Builds a RestApi for a given host from shared RestSettings. forHost writes the host into the
 * settings and wraps it in a HostEndpoint. It then asks the adapter factory for an adapter bound
 * to the settings' environment.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.rest.environment.RestEnvironment;

public final class BuilderRestApiProvider implements RestApiProvider {

    public RestSettings settings;

    public BuilderRestApiProvider(RestSettings settings) {
        this.settings = settings;
    }

    @Override
    public final RestApi forHost(String protocolAndHost) {
        final RestSettings restSettings = settings;
        // The settings object is shared, so each call overwrites the host that any later reader of
        // these settings sees.
        restSettings.protocolAndHost = protocolAndHost;
        Preconditions2.checkNotNull(protocolAndHost, "ProtocolAndHost must be set");
        final RestAdapterFactory adapterFactory = restSettings.adapterFactory;
        final RestEnvironment restEnvironment = restSettings.restEnvironment;
        final HostEndpoint endpoint = new HostEndpoint(restSettings.protocolAndHost);
        return adapterFactory.forEnvironment(restEnvironment).endpoint(endpoint).build().create(RestApi.class);
    }
}
