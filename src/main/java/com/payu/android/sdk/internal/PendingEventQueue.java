package com.payu.android.sdk.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Merchant events that were posted while no subscriber took them; PaymentEventBus.register
 * hands them on.
 */
public class PendingEventQueue {
    public static final List<Object> PENDING_EVENTS = new ArrayList<>();

    public final EventDispatcher dispatcher;

    public PendingEventQueue(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
