/*
 * Copies an OrderData record field by field into a new OpenPayuOrder. The currency code and status
 * go through the two injected converters, and every other field is copied as is; a null source
 * gives null.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.model.Currency;
import com.payu.android.sdk.payment.model.OpenPayuOrder;
import com.payu.android.sdk.payment.model.OpenPayuOrderStatus;

public final class OpenPayuOrderConverter implements
        Converter2<OrderData, OpenPayuOrder> {

    public final Converter2<Currency2, Currency> currencyConverter;
    public final Converter2<OrderStatus, OpenPayuOrderStatus> orderStatusConverter;

    public OpenPayuOrderConverter(
            Converter2<Currency2, Currency> currencyConverter,
            Converter2<OrderStatus, OpenPayuOrderStatus> orderStatusConverter) {
        this.currencyConverter = currencyConverter;
        this.orderStatusConverter = orderStatusConverter;
    }

    @Override
    public OpenPayuOrder convert(OrderData source) {
        if (source == null) {
            return null;
        }
        OpenPayuOrder result = new OpenPayuOrder();

        result.setOrderId(source.orderId);
        result.setExtOrderId(source.extOrderId);
        result.setNotifyUrl(source.notifyUrl);
        result.setMerchantPosId(source.merchantPosId);
        result.setDescription(source.description);
        // The injected converter's rules apply here. With CurrencyConverter, a null code stays
        // null and an unmapped one throws ConverterException, so no order is returned.
        result.setCurrencyCode(currencyConverter.convert(source.currencyCode));
        result.setTotalAmount(source.totalAmount);
        result.setCustomerIp(source.customerIp);
        result.setStatus(orderStatusConverter.convert(source.status));

        return result;
    }
}
