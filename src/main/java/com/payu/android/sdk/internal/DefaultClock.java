/*
 * Supplies the real time. currentTimeMillis reads the system clock, getCalendar returns a Calendar
 * for the default zone and locale, and INSTANCE is one shared instance.
 */
package com.payu.android.sdk.internal;

import java.util.Calendar;

public final class DefaultClock implements Clock {
    public static final DefaultClock INSTANCE = new DefaultClock();

    public static final DefaultClock getInstance() {
        return INSTANCE;
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
