/*
 * Returns one fixed RestApi for every host, ignoring the host argument.
 */
package com.payu.android.sdk.internal;

public final class ConstantRestApiProvider implements RestApiProvider {

    public RestApi restApi;

    public ConstantRestApiProvider(RestApi restApi) {
        this.restApi = restApi;
    }

    @Override
    public final RestApi forHost(String protocolAndHost) {
        return restApi;
    }
}
