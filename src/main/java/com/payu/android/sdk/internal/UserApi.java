package com.payu.android.sdk.internal;

public interface UserApi extends UserService {
}
