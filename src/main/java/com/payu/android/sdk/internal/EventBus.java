package com.payu.android.sdk.internal;

/**
 * Posts the SDK's results. A BusEvent also puts its internal counterpart on the bus (the SDK's
 * own screens close on it); a merchant event that no subscriber takes now waits in
 * PendingEventQueue.
 */
public class EventBus implements SdkEventBus {
    public static final Object LOCK = new Object();

    public final EventBus2 bus;

    public EventBus(EventBus2 bus) {
        this.bus = bus;
    }

    /**
     * For EventBus2, which is its own target.
     */
    EventBus() {
        this.bus = null;
    }

    @Override
    public void post(Object event) {
        EventBus2 bus = this.bus != null ? this.bus : (EventBus2) this;
        synchronized (LOCK) {
            if (event instanceof BusEvent) {
                bus.post(((BusEvent) event).getInternalEvent());
            }
            if (event.getClass().isAnnotationPresent(MerchantEvent.class) && !bus.hasSubscriberForEvent(event.getClass())) {
                synchronized (PendingEventQueue.PENDING_EVENTS) {
                    PendingEventQueue.PENDING_EVENTS.add(event);
                }
            } else {
                bus.post(event);
            }
        }
    }

    /**
     * An event for the merchant that has an internal counterpart for the SDK's screens.
     */
    public interface BusEvent {
        Object getInternalEvent();
    }
}
