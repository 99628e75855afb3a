package com.payu.android.sdk.internal.widget.brand;

import android.view.ViewStub;

/**
 * Fills the widget's brand logo stub in the style the widget's attributes chose.
 */
public interface WidgetStyledBrandViewInflater {
    void inflateBrandLayout(ViewStub brandViewStub);
}
