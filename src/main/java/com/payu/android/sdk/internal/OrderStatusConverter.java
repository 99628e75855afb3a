/*
 * Maps each internal OrderStatus constant to the OpenPayuOrderStatus constant of the same name,
 * for example PENDING to OpenPayuOrderStatus.PENDING; null maps to null.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.model.OpenPayuOrderStatus;

public final class OrderStatusConverter implements Converter2<OrderStatus,
        OpenPayuOrderStatus> {

    @Override
    public OpenPayuOrderStatus convert(OrderStatus source) {
        if (source == null) {
            return null;
        }

        switch (source) {
            case NEW:
                return OpenPayuOrderStatus.NEW;
            case PENDING:
                return OpenPayuOrderStatus.PENDING;
            case CANCELED:
                return OpenPayuOrderStatus.CANCELED;
            case REJECTED:
                return OpenPayuOrderStatus.REJECTED;
            case COMPLETED:
                return OpenPayuOrderStatus.COMPLETED;
            case WAITING_FOR_CONFIRMATION:
                return OpenPayuOrderStatus.WAITING_FOR_CONFIRMATION;
            // Any OrderStatus constant without a case above ends here, so a newly added status
            // fails at runtime with a ConverterException until a case is written for it.
            default:
                throw new ConverterException("Unknown status: " + source.name());
        }
    }
}
