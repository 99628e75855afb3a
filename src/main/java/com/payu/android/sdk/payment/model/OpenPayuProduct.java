/*
 * Holds one product line: its name, unit price and quantity, set once in the constructor and read
 * through getters.
 */
package com.payu.android.sdk.payment.model;

public class OpenPayuProduct {
    public String name;

    public int unitPrice;

    public int quantity;

    /**
     * The parameter order is unit price, name, quantity, which differs from the order in which the
     * fields are declared.
     */
    public OpenPayuProduct(int unitPrice, String name, int quantity) {
        this.unitPrice = unitPrice;
        this.name = name;
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getUnitPrice() {
        return unitPrice;
    }
}
