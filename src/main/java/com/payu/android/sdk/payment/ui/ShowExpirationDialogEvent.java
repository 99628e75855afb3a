/*
 * An immutable event holding a month and a year, readable both as public final fields and through
 * the getters.
 */
package com.payu.android.sdk.payment.ui;

public class ShowExpirationDialogEvent {
    public final int month;
    public final int year;

    public ShowExpirationDialogEvent(int month, int year) {
        this.month = month;
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
