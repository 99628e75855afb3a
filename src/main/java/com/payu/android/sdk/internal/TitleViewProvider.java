/*
 * Builds the title view for an activity from its title text.
 */
package com.payu.android.sdk.internal;

import android.app.Activity;
import android.view.View;

public interface TitleViewProvider {
    View createTitleView(Activity activity, CharSequence title);
}
