package com.payu.android.sdk.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Merchant events that were posted while no subscriber took them; PaymentEventBus.register
 * hands them on. A handler may post new ones while they are handed on, so the queue is
 * copy-on-write.
 */
public class PendingEventQueue {
    public static final List<Object> PENDING_EVENTS = new CopyOnWriteArrayList<>();

    public final EventDispatcher dispatcher;

    public PendingEventQueue(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
