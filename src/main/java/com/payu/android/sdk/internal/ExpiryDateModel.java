/*
 * Plain holder for the expiry-date label, month, year and hint strings, plus the calendar helper
 * and clock it is constructed with.
 */
package com.payu.android.sdk.internal;

public final class ExpiryDateModel {

	public String label;
	public String month;
	public String year;
	public String hint;

	public CalendarUtils calendarUtils;
	public DefaultClock validator;

	public ExpiryDateModel(CalendarUtils calendarUtils, DefaultClock validator) {
		this.calendarUtils = calendarUtils;
		this.validator = validator;
	}

}
