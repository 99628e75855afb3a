/*
 * Static Calendar helpers: a range check on a field value, integer parsing that falls back to
 * zero, and setting a field to its actual maximum.
 */
package com.payu.android.sdk.internal;

import java.util.Calendar;

public final class CalendarUtils {

    /**
     * Uses the absolute bounds over all dates, so 31 passes for DAY_OF_MONTH even when the
     * calendar is set to February.
     */
    public static boolean isWithinRange(Calendar calendar, int value, int field) {
        return value <= calendar.getMaximum(field) && value >= calendar.getMinimum(field);
    }

    /**
     * Both null and non-numeric text, such as "", "12a" or a value beyond int range, throw
     * NumberFormatException and so yield 0.
     */
    public static int parseIntOrZero(String input) {
        try {
            return Integer.valueOf(input);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The actual maximum depends on the calendar's current date; DAY_OF_MONTH in February of a
     * non-leap year becomes 28.
     */
    public static void setToMaximum(Calendar calendar, int field) {
        calendar.set(field, calendar.getActualMaximum(field));
    }
}
