/*
 * Lets callers subscribe to payment events. Registering also flushes events that were queued in a
 * static pending list before anyone listened for them. Events with a matching subscriber on the
 * queue's dispatcher are posted and removed, and the rest stay queued for later registrations.
 */
package com.payu.android.sdk.payment;

import com.payu.android.sdk.internal.EventBusFactory;
import com.payu.android.sdk.internal.EventDispatcher;
import com.payu.android.sdk.internal.ListUtils;
import com.payu.android.sdk.internal.PendingEventQueue;

import java.util.List;

public class PaymentEventBus {
    public final EventDispatcher eventBus;
    public final PendingEventQueue subscriberRegistry;

    public PaymentEventBus() {
        this(new EventBusFactory(), new PendingEventQueue(new EventBusFactory().create()));
    }

    public PaymentEventBus(EventBusFactory eventBusFactory, PendingEventQueue subscriberRegistry) {
        this.eventBus = EventBusFactory.create();
        this.subscriberRegistry = subscriberRegistry;
    }

    public void register(Object subscriber) {
        eventBus.subscribe(subscriber, false, 0);
        PendingEventQueue registry = subscriberRegistry;
        List<Object> pendingEvents = PendingEventQueue.PENDING_EVENTS;
        // Deliver queued events that now have a subscriber and drop them from the queue
        synchronized (pendingEvents) {
            // Delivered events are gathered here and removed after the loop, because removing from
            // the list while iterating it would throw ConcurrentModificationException.
            List<Object> deliveredEvents = ListUtils.newArrayList();
            for (Object event : pendingEvents) {
                if (registry.dispatcher.hasSubscriberForEvent(event.getClass())) {
                    deliveredEvents.add(event);
                    registry.dispatcher.post(event);
                }
            }
            PendingEventQueue.PENDING_EVENTS.removeAll(deliveredEvents);
        }
    }

    public void unregister(Object subscriber) {
        // Only unsubscribes; queued events are left untouched.
        eventBus.unsubscribe(subscriber);
    }
}
