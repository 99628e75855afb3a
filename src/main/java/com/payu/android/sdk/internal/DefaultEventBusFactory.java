/*
 * create makes no bus; it returns whatever EventBusFactory.getEventBus() gives.
 */
package com.payu.android.sdk.internal;

public class DefaultEventBusFactory {
    public EventBus2 create() {
        return EventBusFactory.getEventBus();
    }
}
