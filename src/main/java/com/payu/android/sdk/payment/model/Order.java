/*
 * Describes an order to pay: a Price (amount plus currency), a description, a notify URL and an
 * external order id. Builder is the checked way to create one: build rejects a null currency, a
 * non-positive amount and an empty description. Order and its nested Price can both travel in an
 * Android Parcel, with Order writing its Price as a nested parcelable, so the two write orders
 * must stay in step with their readers. Equality covers all four fields, and Price is compared by
 * amount and currency.
 */
package com.payu.android.sdk.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.ObjectUtils;
import com.payu.android.sdk.internal.Preconditions2;
import com.payu.android.sdk.internal.StringUtils;
import com.google.gson.annotations.SerializedName;

public class Order implements Parcelable {

    public Price price;
    public String description;
    public String notifyUrl;
    public String extOrderId;

    /**
     * Nothing is checked here. A null price is accepted, but it makes getAmount and getCurrency
     * throw NullPointerException.
     */
    public Order(Price price, String description, String notifyUrl, String extOrderId) {
        this.price = price;
        this.notifyUrl = notifyUrl;
        this.description = description;
        this.extOrderId = extOrderId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || Order.class != other.getClass()) {
            return false;
        }
        Order order = (Order) other;
        return ObjectUtils.equal(this.price, order.price) && ObjectUtils.equal(this.notifyUrl, order.notifyUrl) && ObjectUtils.equal(this.description, order.description) && ObjectUtils.equal(this.extOrderId, order.extOrderId);
    }

    public long getAmount() {
        return price.amount;
    }

    public Currency getCurrency() {
        return price.currency;
    }

    public String getDescription() {
        return description;
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(price, notifyUrl, description, extOrderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order price, description, notifyUrl, extOrderId; the Parcel
        // constructor must read them back in exactly this order.
        dest.writeParcelable(price, flags);
        dest.writeString(description);
        dest.writeString(notifyUrl);
        dest.writeString(extOrderId);
    }

    public Order(Parcel pc) {
        // Java evaluates arguments left to right, so the reads happen in the order writeToParcel
        // wrote them and land in the matching constructor parameters. Price's class loader is
        // passed so readParcelable can load the Price class.
        this((Price) pc.readParcelable(Order.Price.class.getClassLoader()), pc.readString(), pc.readString(), pc.readString());
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public static class Builder {

        public long amount;

        public Currency currency;

        public String description;

        public String notifyUrl;

        public String extOrderId;

        /**
         * Currency starts as PLN, so it needs setting only for other currencies. Amount starts at
         * 0 and must be set, or build fails its positivity check.
         */
        public Builder() {
            currency = Currency.PLN;
        }

        /**
         * Example: new Builder().withAmount(1500).withDescription("Shoes").build() yields
         * Price(PLN, 1500), with the unset notifyUrl and extOrderId passed through
         * StringUtils.nullToEmpty. withAmount(0), or an empty description, fails the matching
         * check instead, and no Order is created.
         */
        public Order build() {
            Preconditions2.checkArgument(currency != null, "Currency must be defined.");
            Preconditions2.checkArgument(amount > 0, "Amount should be positive value");
            Preconditions2.checkArgument(!StringUtils.isEmpty(description), "Order description is mandatory.");
            return new Order(new Price(currency, amount), description, StringUtils.nullToEmpty(notifyUrl), StringUtils.nullToEmpty(extOrderId));
        }

        public Builder withAmount(long amount) {
            this.amount = amount;

            return this;
        }

        public Builder withCurrency(Currency currency) {
            this.currency = currency;

            return this;
        }

        public Builder withDescription(String description) {
            this.description = description;

            return this;
        }

        public Builder withNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;

            return this;
        }

        public Builder withExtOrderId(String extOrderId) {
            this.extOrderId = extOrderId;

            return this;
        }
    }

    public static class Price implements Parcelable {

        @SerializedName("amount")
        public long amount;
        @SerializedName("currency")
        public Currency currency;

        /**
         * Takes the currency first and the amount second, the reverse of the order in which the
         * fields are assigned.
         */
        public Price(Currency currency, long amount) {
            this.amount = amount;
            this.currency = currency;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || Price.class != other.getClass()) {
                return false;
            }
            Price price = (Price) other;
            // Two prices are equal only when both amount and currency match, so 100 PLN and 100
            // EUR differ.
            return ObjectUtils.equal(this.amount, price.amount) && ObjectUtils.equal(this.currency, price.currency);
        }

        @Override
        public int hashCode() {
            return ObjectUtils.hash(amount, currency);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The currency is written by constant name, so it must be non-null. Builder.build
            // guarantees that, but the public constructor does not.
            dest.writeString(currency.name());
            dest.writeLong(amount);
        }

        private Price(Parcel pc) {
            // Reads the name back with Currency.valueOf and then the amount, matching the write
            // order. An unknown name makes valueOf throw IllegalArgumentException.
            this(Currency.valueOf(pc.readString()), pc.readLong());
        }

        public static final Creator<Price> CREATOR = new Creator<Price>() {
            @Override
            public Order.Price createFromParcel(Parcel source) {
                return new Order.Price(source);
            }

            @Override
            public Order.Price[] newArray(int size) {
                return new Order.Price[size];
            }
        };
    }

}
