/*
 * Receives the title the action bar should show.
 */
package com.payu.android.sdk.internal;

public interface ActionBarTitleListener {
    void setTitle(String title);
}
