package com.payu.android.sdk.internal;

/**
 * The services a RequestRegistry hands to the requests.
 */
public interface RequestComponent {
    CardServiceApi cardServiceApi();

    CardTokenizationApi cardTokenizationApi();

    OAuthApi oAuthApi();

    RequestExecutor requestExecutor();

    RestApiProvider restApiProvider();

    UserApi userApi();

    Session session();

    OrderApi orderApi();
}
