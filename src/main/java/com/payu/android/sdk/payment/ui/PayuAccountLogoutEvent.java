/*
 * An empty class, so an instance differs from others only by its type.
 */
package com.payu.android.sdk.payment.ui;

public class PayuAccountLogoutEvent {
}
