/*
 * Mutable order record with a getter and a setter for each of its nine fields, suited to filling
 * in step by step. Nothing is checked on assignment.
 */
package com.payu.android.sdk.payment.model;

public class OpenPayuOrder {
    public String customerIp;
    public String merchantPosId;
    public String description;
    public String extOrderId;
    /**
     * Held separately from extOrderId; no code here derives one identifier from the other.
     */
    public String orderId;
    /**
     * Typed as the Currency enum, so only PLN, CZK or EUR can be held; it stays null until set.
     */
    public Currency currencyCode;
    /**
     * Null until set; otherwise one of the OpenPayuOrderStatus constants.
     */
    public OpenPayuOrderStatus status;
    /**
     * An int, unlike the long amount in Order.Price; it stays 0 until set.
     */
    public int totalAmount;
    public String notifyUrl;

    public Currency getCurrencyCode() {
        return currencyCode;
    }

    public String getCustomerIp() {
        return customerIp;
    }

    public String getDescription() {
        return description;
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    public String getMerchantPosId() {
        return merchantPosId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public OpenPayuOrderStatus getStatus() {
        return status;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setCurrencyCode(Currency currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCustomerIp(String customerIp) {
        this.customerIp = customerIp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtOrderId(String extOrderId) {
        this.extOrderId = extOrderId;
    }

    public void setMerchantPosId(String merchantPosId) {
        this.merchantPosId = merchantPosId;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(OpenPayuOrderStatus status) {
        this.status = status;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }
}
