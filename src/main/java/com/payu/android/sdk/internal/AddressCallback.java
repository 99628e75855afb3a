/*
 * Callbacks for an address that has changed or could not be verified.
 */
package com.payu.android.sdk.internal;

/**
 * Told about the address an authorization page shows.
 */
public interface AddressCallback {
    /**
     * This implementation ignores both calls, so callers can pass it instead of null.
     */
    AddressCallback EMPTY = new AddressCallback() {
        @Override
        public void onAddressChanged(String address) {
        }

        @Override
        public void onUnverifiedAddress(String address) {
        }
    };

    void onAddressChanged(String address);

    void onUnverifiedAddress(String address);
}
