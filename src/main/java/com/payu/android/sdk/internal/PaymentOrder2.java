/*
 * Gson model of an order to create. It holds the currency, notify and continue URLs, description,
 * external order id, total amount and the chosen pay method. The constructor leaves payMethods
 * null, so it has to be assigned separately. Nested PayMethods wraps one Authorization that pairs
 * a PaymentMethodType with its value, which gives the payMethods.payMethod nesting in JSON.
 * PaymentOrder2, Authorization and PayMethods each compare and hash by all of their serialized
 * fields.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public final class PaymentOrder2 {

    @SerializedName("currencyCode")
    public String currencyCode;

    @SerializedName("notifyUrl")
    public String notifyUrl;

    @SerializedName("description")
    public String description;

    @SerializedName("extOrderId")
    public String extOrderId;

    /**
     * Boxed, so it can be null. Equality goes through ObjectUtils rather than a numeric
     * comparison.
     */
    @SerializedName("totalAmount")
    public Long totalAmount;

    /**
     * Not set by the constructor and null until assigned, yet it still takes part in equals,
     * hashCode and toString.
     */
    @SerializedName("payMethods")
    public PayMethods payMethods;

    @SerializedName("continueUrl")
    public String continueUrl;

    public PaymentOrder2(
            final String currencyCode,
            final String notifyUrl,
            final String description,
            final String extOrderId,
            final Long totalAmount,
            final String continueUrl
    ) {
        this.currencyCode = currencyCode;
        this.notifyUrl = notifyUrl;
        this.description = description;
        this.extOrderId = extOrderId;
        this.totalAmount = totalAmount;
        this.continueUrl = continueUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PaymentOrder2 that = (PaymentOrder2) o;

        // All seven fields take part, payMethods included, so two orders that differ only in pay
        // method are unequal. hashCode below uses the same seven fields to keep the contract.
        return ObjectUtils.equal(currencyCode, that.currencyCode) &&
                ObjectUtils.equal(notifyUrl, that.notifyUrl) &&
                ObjectUtils.equal(description, that.description) &&
                ObjectUtils.equal(extOrderId, that.extOrderId) &&
                ObjectUtils.equal(totalAmount, that.totalAmount) &&
                ObjectUtils.equal(payMethods, that.payMethods) &&
                ObjectUtils.equal(continueUrl, that.continueUrl)
                ;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(
                currencyCode,
                notifyUrl,
                description,
                extOrderId,
                totalAmount,
                payMethods,
                continueUrl
        );
    }

    @Override
    public final String toString() {
        // The labels carry an m prefix that differs from both the field and JSON names. Only the
        // log text is affected.
        return Checks.toStringHelper(this)
                .add("mCurrencyCode", currencyCode)
                .add("mNotifyUrl", notifyUrl)
                .add("mDescription", description)
                .add("mExtOrderId", extOrderId)
                .add("mTotalAmount", totalAmount)
                .add("mPaymentMethods", payMethods)
                .add("mContinueUrl", continueUrl)
                .toString();
    }

    /**
     * Gson writes these under their constant names into Authorization.type.
     */
    public enum PaymentMethodType {
        ACCOUNT_BANK,
        ACCOUNT_PEX,
        BANK_TOKEN,
        CARD,
        CARD_TOKEN,
        PBL,
        VOUCHER
    }

    /**
     * One pay method selection: a type plus the value that goes with it. Both the type and the
     * value count for equality.
     */
    public static final class Authorization {

        @SerializedName("type")
        public PaymentMethodType type;

        @SerializedName("value")
        public String value;

        public Authorization(final PaymentMethodType type, final String value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Authorization that = (Authorization) o;

            return ObjectUtils.equal(type, that.type) &&
                    ObjectUtils.equal(value, that.value);

        }

        @Override
        public final int hashCode() {
            return ObjectUtils.hash(type, value);
        }
    }

    /**
     * Single-field wrapper that produces the payMethod level in JSON. Two wrappers are equal when
     * their Authorization objects are equal.
     */
    public static final class PayMethods {
        @SerializedName("payMethod")
        public Authorization payMethod;

        public PayMethods(final Authorization payMethod) {
            this.payMethod = payMethod;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            PayMethods that = (PayMethods) o;

            return ObjectUtils.equal(payMethod, that.payMethod);

        }

        @Override
        public final int hashCode() {
            return ObjectUtils.hash(payMethod);
        }
    }
}
