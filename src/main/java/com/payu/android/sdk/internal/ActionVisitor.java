/*
 * Extends the publishing visitor so that a result it cannot handle runs the supplied callback and
 * returns null, instead of posting an event.
 */
package com.payu.android.sdk.internal;

public final class ActionVisitor extends PublishingVisitor {

    public interface Action2 {
        void perform();
    }

    public Action2 action;

    public ActionVisitor(PaymentEventFactory visitor, EventBus bus, Action2 action) {
        super(visitor, bus);
        this.action = action;
    }

    @Override
    public final Object onCantDo() {
        action.perform();
        return null;
    }
}
