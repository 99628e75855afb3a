package com.payu.android.sdk.internal;

public final class KeystoreFactory {

    /**
     * Note: useBinder takes precedence over useServiceManager
     */
    public final static boolean useBinder = true;
    public static final boolean useServiceManager = true;

    /**
     * Creates an instance of the KeystoreClient.
     */
    public static KeystoreClient create() {
        // With both flags true, BinderKeystore is always returned. The socket client is used only
        // when both flags are false.
        return useBinder ? BinderKeystore.connect() : useServiceManager ? ServiceManagerKeystore.connect() : KeystoreClient
                .create();
    }
}
