/*
 * Holds a response body as text in one final field.
 */
package com.payu.android.sdk.internal;

public class ResponseBody2 {
    public final String text;

    public ResponseBody2(String text) {
        this.text = text;
    }
}
