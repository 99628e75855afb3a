/*
 * Holds the outcome of paying an order: payment and order identifiers, redirect targets, the kind
 * of authorization needed and, for redirects made as form posts, the parameters to send. Builder
 * gathers the values by name and passes them to the ten-argument constructor.
 * getAuthorizationDetails repackages most of the fields into an AuthorizationDetails. Apart from
 * direct access to the public fields, continueUrl is the only value with a setter, so it can be
 * replaced after construction.
 */
package com.payu.android.sdk.payment.model;

import com.payu.android.sdk.internal.event.AuthorizationDetails;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class OrderPaymentResult implements Serializable {

    public String paymentId;

    public String orderId;

    public String extOrderId;

    public String redirectUri;

    public String redirectMobileUri;

    public PaymentAuthorization authorization;

    public String successRedirectUrl;

    public String errorRedirectUrl;

    /**
     * Stored as given, without copying, so later changes the caller makes to the map show through
     * here. Null means there are no post parameters.
     */
    public Map<String, String> postParameterMap;

    public String continueUrl;

    /**
     * Several adjacent parameters are Strings, so swapping two of them in a call still compiles;
     * Builder.build keeps this positional order in one place.
     */
    public OrderPaymentResult(String paymentId, String redirectUri, String redirectMobileUri,
                              PaymentAuthorization authorization, String successRedirectUrl,
                              String errorRedirectUrl, String continueUrl,
                              Map<String, String> postParameterMap, String orderId,
                              String extOrderId) {
        this.paymentId = paymentId;
        this.redirectUri = redirectUri;
        this.redirectMobileUri = redirectMobileUri;
        this.authorization = authorization;
        this.successRedirectUrl = successRedirectUrl;
        this.errorRedirectUrl = errorRedirectUrl;
        this.continueUrl = continueUrl;
        this.postParameterMap = postParameterMap;
        this.orderId = orderId;
        this.extOrderId = extOrderId;
    }

    public PaymentAuthorization getAuthorization() {
        return authorization;
    }

    /**
     * Passes nine of the fields positionally, in the order the AuthorizationDetails constructor
     * takes them. redirectMobileUri is not among them, so it is reachable only through its own
     * getter.
     */
    public AuthorizationDetails getAuthorizationDetails() {
        return new AuthorizationDetails(
                this.authorization,
                this.redirectUri,
                this.paymentId,
                this.successRedirectUrl,
                this.errorRedirectUrl,
                this.continueUrl,
                this.postParameterMap,
                this.orderId,
                this.extOrderId
        );
    }

    public String getContinueUrl() {
        return continueUrl;
    }

    public String getErrorRedirectUrl() {
        return errorRedirectUrl;
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public Map<String, String> getPostParameterMap() {
        return postParameterMap;
    }

    public String getRedirectMobileUri() {
        return redirectMobileUri;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getSuccessRedirectUrl() {
        return successRedirectUrl;
    }

    /**
     * Decides the request kind only by whether the map is present. An empty map still counts as a
     * post request; only null counts as not one.
     */
    public boolean isPostRequest() {
        return postParameterMap != null;
    }

    public void setContinueUrl(String continueUrl) {
        this.continueUrl = continueUrl;
    }

    /**
     * Every field starts null, and build performs no checks, unlike Order.Builder, so any value
     * left unset reaches the result as null.
     */
    public static class Builder {
        public String paymentId;

        public String orderId;

        public String extOrderId;

        public String redirectUri;

        public String redirectMobileUri;

        public PaymentAuthorization authorization;

        public String successRedirectUrl;

        public String errorRedirectUrl;

        public String continueUrl;

        /**
         * Named differently from the result's field; build hands this map over as
         * postParameterMap, still without copying it.
         */
        public Map<String, String> redirectPostParameters;

        /**
         * The arguments must follow the constructor's order: paymentId, redirectUri,
         * redirectMobileUri, authorization, the success, error and continue URLs, the post
         * parameters, orderId, then extOrderId.
         */
        public OrderPaymentResult build() {
            return new OrderPaymentResult(paymentId, redirectUri, redirectMobileUri, authorization,
                    successRedirectUrl, errorRedirectUrl, continueUrl, redirectPostParameters,
                    orderId, extOrderId);
        }

        public Builder withAuthorization(PaymentAuthorization authorization) {
            this.authorization = authorization;

            return this;
        }

        public Builder withContinueUrl(String continueUrl) {
            this.continueUrl = continueUrl;

            return this;
        }

        public Builder withErrorRedirectUrl(String errorRedirectUrl) {
            this.errorRedirectUrl = errorRedirectUrl;

            return this;
        }

        public Builder withExtOrderId(String extOrderId) {
            this.extOrderId = extOrderId;

            return this;
        }

        public Builder withOrderId(String orderId) {
            this.orderId = orderId;

            return this;
        }

        public Builder withPaymentId(String paymentId) {
            this.paymentId = paymentId;

            return this;
        }

        public Builder withRedirectMobileUri(String redirectMobileUri) {
            this.redirectMobileUri = redirectMobileUri;

            return this;
        }

        public Builder withRedirectPostParameters(Map<String, String> redirectPostParameters) {
            this.redirectPostParameters = redirectPostParameters;

            return this;
        }

        public Builder withRedirectUri(String redirectUri) {
            this.redirectUri = redirectUri;

            return this;
        }

        public Builder withSuccessRedirectUrl(String successRedirectUrl) {
            this.successRedirectUrl = successRedirectUrl;

            return this;
        }
    }

    public enum PaymentAuthorization {

        NOT_REQUIRED,
        PEX_STRONG,
        PAY_BY_LINK,
        CVV,
        @SerializedName("3DS")
        _3DS

    }

}
