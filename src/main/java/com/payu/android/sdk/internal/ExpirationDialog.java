/*
 * Builds an alert dialog from two number pickers in a row: month 1 to 12, starting at the current
 * month, and year from the current year to YEARS_AHEAD years later, starting at the current year
 * because that is its minimum. Pressing the positive button hands the picked pair to the listener.
 * The static year check uses the same bounds as the year picker.
 */
package com.payu.android.sdk.internal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;

import java.util.Calendar;

/**
 * Picks a card's expiry month and year, from this month on.
 */
public class ExpirationDialog extends AlertDialog {
    /**
     * Gives 21 selectable years: the current year and the 20 after it.
     */
    public static final int YEARS_AHEAD = 20;

    public final NumberPicker monthPicker;
    public final NumberPicker yearPicker;

    public ExpirationDialog(Context context, final ExpirationDialogListener listener) {
        super(context);
        Calendar today = Calendar.getInstance();
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH counts from 0, so January becomes 1.
        monthPicker.setValue(today.get(Calendar.MONTH) + 1);
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(today.get(Calendar.YEAR));
        yearPicker.setMaxValue(today.get(Calendar.YEAR) + YEARS_AHEAD);
        LinearLayout pickers = new LinearLayout(context);
        pickers.addView(monthPicker);
        pickers.addView(yearPicker);
        setView(pickers);
        setTitle(TranslationFactory.getInstance().translate(TranslationKey.CARD_EXPIRATION_DATE));
        // Only the positive button reports. A dialog closed any other way sends nothing to the
        // listener.
        setButton(BUTTON_POSITIVE, TranslationFactory.getInstance().translate(TranslationKey.OK), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onExpirationSet(monthPicker.getValue(), yearPicker.getValue());
            }
        });
    }

    /**
     * Accepts any month from 1 to 12.
     */
    public boolean isValidMonth(int month, Calendar today) {
        return month >= 1 && month <= 12;
    }

    /**
     * For current year Y, this accepts Y through Y+20 inclusive, the same range as the year
     * picker.
     */
    public static boolean isValidYear(int year, Calendar today) {
        int thisYear = today.get(Calendar.YEAR);
        return year >= thisYear && year <= thisYear + YEARS_AHEAD;
    }

    /**
     * Receives the month counted from 1 and the full year.
     */
    public interface ExpirationDialogListener {
        void onExpirationSet(int month, int year);
    }
}
