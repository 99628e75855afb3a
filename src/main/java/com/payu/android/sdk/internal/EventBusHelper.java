/*
 * An EventBus that posts through the given EventBus2 and adds nothing.
 */
package com.payu.android.sdk.internal;

public class EventBusHelper extends EventBus {
    public EventBusHelper(EventBus2 bus) {
        super(bus);
    }
}
