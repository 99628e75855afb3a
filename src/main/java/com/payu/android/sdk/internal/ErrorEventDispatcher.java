/*
 * Forwards wrapped error events to the event bus after stamping each one with an ErrorType.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.event.ErrorEvent;
import com.payu.android.sdk.payment.event.ErrorType;

public final class ErrorEventDispatcher {
    public final EventBus eventBus;
    public final RequestRegistry requestRegistry;
    public final Analytics analytics;
    public final ResultStore storage;

    public ErrorEventDispatcher(EventBus eventBus, RequestRegistry requestRegistry,
                         Analytics analytics,
                         ResultStore storage) {
        this.eventBus = eventBus;
        this.requestRegistry = requestRegistry;
        this.analytics = analytics;
        this.storage = storage;
    }


    /**
     * The type is set on the event object itself before it is posted, so subscribers see it. A
     * wrapper whose event is null is dropped without being posted.
     */
    public void dispatchError(ErrorEventWrapper eventWrapper, ErrorType errorType) {
        ErrorEvent<?> event = eventWrapper.event;
        if (event != null) {
            event.setErrorType(errorType);
            eventBus.post(event);
        }
    }
}
