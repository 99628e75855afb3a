/*
 * Persists the selected payment method string in shared preferences and announces every change on
 * the event bus. Reads give an absent value until something has been stored.
 */
package com.payu.android.sdk.internal;

import android.content.SharedPreferences;

import com.payu.android.sdk.payment.event.SelectedPaymentMethodChangedEvent;

public final class SelectedMethodStore {

    private static final String KEY_SELECTED_METHOD = "KEY_SELECTED_METHOD";
    public SharedPreferences prefs;
    public EventBus bus;

    public SelectedMethodStore(SharedPreferences prefs, EventBus bus) {
        this.prefs = prefs;
        this.bus = bus;
    }

    public final Optional<String> getSelectedMethod() {
        return Optional.fromNullable(prefs.
                getString(KEY_SELECTED_METHOD, null));
    }

    public final void setSelectedMethod(String description) {
        // commit writes synchronously, so the change event is posted only after the write attempt
        // finishes.
        prefs.edit().putString(KEY_SELECTED_METHOD, description).commit();
        bus.post(new SelectedPaymentMethodChangedEvent());
    }
}
