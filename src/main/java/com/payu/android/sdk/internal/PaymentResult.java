/*
 * Serializable result of a payment request, read from the server's JSON. It holds the payment,
 * order and external order ids, the redirect and continue URLs, and the SecurityMode the response
 * reports. PaymentBuilder collects the same seven fields through plain assignment, and build
 * passes them to the constructor in the matching order.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PaymentResult
        implements Serializable {

    @SerializedName("paymentId")
    public String paymentId;

    @SerializedName("redirectUri")
    public String redirectUri;

    @SerializedName("redirectMobileUri")
    public String redirectMobileUri;

    /**
     * Null when the JSON value matches no constant, because Gson maps unknown enum names to null.
     */
    @SerializedName("authorization")
    public SecurityMode authorization;

    @SerializedName("continueUrl")
    public String continueUrl;

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("extOrderId")
    public String extOrderId;

    public PaymentResult(final String paymentId,
                         final String redirectUri,
                         final String redirectMobileUri,
                         final SecurityMode authorization,
                         final String continueUrl,
                         final String orderId,
                         final String extOrderId) {
        this.paymentId = paymentId;
        this.redirectUri = redirectUri;
        this.redirectMobileUri = redirectMobileUri;
        this.authorization = authorization;
        this.continueUrl = continueUrl;
        this.orderId = orderId;
        this.extOrderId = extOrderId;
    }

    public enum SecurityMode {
        NOT_REQUIRED,
        PEX_STRONG,
        PAY_BY_LINK,
        CVV,
        /**
         * A Java name cannot start with a digit, so the JSON value 3DS is bound to _3DS through
         * SerializedName.
         */
        @SerializedName("3DS")
        _3DS,
    }

    public static final class PaymentBuilder {
        public String paymentId;

        public String redirectUri;

        public String redirectMobileUri;

        public SecurityMode authorization;

        public String continueUrl;

        public String orderId;

        public String extOrderId;

        /**
         * Nothing is validated here. Any field that was never set stays null in the result.
         */
        public final PaymentResult build() {
            return new PaymentResult(
                    paymentId,
                    redirectUri,
                    redirectMobileUri,
                    authorization,
                    continueUrl,
                    orderId,
                    extOrderId
            );
        }
    }
}
