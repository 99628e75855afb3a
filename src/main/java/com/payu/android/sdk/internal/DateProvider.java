/*
 * Returns a new Calendar at the current time, in the default time zone and locale.
 */
package com.payu.android.sdk.internal;

import java.util.Calendar;

public final class DateProvider {
    private DateProvider() {
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }
}
