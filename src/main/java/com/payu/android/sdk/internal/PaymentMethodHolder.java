/*
 * Holds one process-wide payment method description; the nested holder, factory and provider all
 * hand out the same instance. setDescription rejects null through the argument check before
 * storing.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.model.PaymentMethodDescription;

public final class PaymentMethodHolder {

    public static final class SingletonHolder {
        /**
         * The instance is created when the nested holder class is first initialized, with no
         * explicit locking.
         */
        public static final PaymentMethodHolder INSTANCE = new PaymentMethodHolder();

        public static PaymentMethodHolder getInstance() {
            return INSTANCE;
        }
    }

    public PaymentMethodDescription description;

    public final void setDescription(PaymentMethodDescription description) {
        Preconditions2.checkArgument(description != null, "Payment method description must be provided");
        this.description = description;
    }

    public static final class Factory {
        public static PaymentMethodHolder create() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static final class Provider {
        public static PaymentMethodHolder get() {
            return SingletonHolder.INSTANCE;
        }
    }
}
