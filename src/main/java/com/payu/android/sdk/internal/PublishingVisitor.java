/*
 * Wraps the event factory so that success, cancel and error each build their event, post it on the
 * bus and return it. A result it cannot handle posts nothing and returns null; that is the only
 * case subclasses can override.
 */
package com.payu.android.sdk.internal;

public class PublishingVisitor implements ResultVisitor {

    public EventBus bus;
    public PaymentEventFactory visitor;

    public PublishingVisitor(PaymentEventFactory visitor, EventBus bus) {
        this.visitor = visitor;
        this.bus = bus;
    }

    @Override
    public final Object onSuccess() {
        final Object event = visitor.onSuccess();
        bus.post(event);
        return event;
    }

    @Override
    public final Object onCancel() {
        final Object event = visitor.onCancel();
        bus.post(event);
        return event;
    }

    @Override
    public final Object onError() {
        final Object event = visitor.onError();
        bus.post(event);
        return event;
    }

    @Override
    public Object onCantDo() {
        return null;
    }
}
