/*
 * Applies some styling or behaviour to the given TextView.
 */
package com.payu.android.sdk.internal;

import android.widget.TextView;

public interface TextViewDecorator {
    void decorate(TextView textView);
}
