/*
 * Carries no data; the event's class alone is the whole signal.
 */
package com.payu.android.sdk.internal;

public class ShowLoginEvent {
}
