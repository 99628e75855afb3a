package com.payu.android.sdk.internal;

/**
 * Hands out the process-wide SDK bus: the SDK's screens, its requests and the merchant's
 * PaymentEventBus all meet on it.
 */
public class EventBusFactory {
    private static final EventBus2 EVENT_BUS = new EventBus2();

    public static EventBus2 create() {
        return EVENT_BUS;
    }

    public static EventBus2 getEventBus() {
        return EVENT_BUS;
    }

    public static EventBus2 getInstance() {
        return EVENT_BUS;
    }
}
