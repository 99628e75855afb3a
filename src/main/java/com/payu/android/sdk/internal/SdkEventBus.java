/*
 * Delivers an event object to whatever listens on the SDK's bus.
 */
package com.payu.android.sdk.internal;

public interface SdkEventBus {
    void post(Object event);
}
