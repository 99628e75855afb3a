/*
 * Chooses which brand-strip inflater a payment method widget uses, based on the XML attributes it
 * was declared with. With no attribute set it returns the flat inflater. Otherwise it resolves the
 * PaymentMethodWidget styleable through the context's theme and picks the classic inflater only
 * when payuTheme equals 1. Inflaters come from providers and are requested only after the choice
 * is made.
 */
package com.payu.android.sdk.internal.widget.brand;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.payu.android.sdk.widget.R;

import javax.inject.Provider;

public class BrandInflaterFactory {

    /**
     * Integer value of payuTheme that selects the classic style; any other value, including a
     * missing attribute read as 0, selects flat.
     */
    public static final int ATTRIBUTE_VALUE_CLASSIC_VALUE = 1;

    public Context mContext;
    public Provider<FlatStyledBrandViewInflater> mFlatStyledBrandViewInflaterProvider;
    public Provider<ClassicStyledBrandViewInflater> mClassicStyledBrandViewInflaterProvider;

    public BrandInflaterFactory(Context context, Provider<FlatStyledBrandViewInflater> flatStyledBrandViewInflaterProvider, Provider<ClassicStyledBrandViewInflater> classicStyledBrandViewInflaterProvider) {
        mContext = context;
        mFlatStyledBrandViewInflaterProvider = flatStyledBrandViewInflaterProvider;
        mClassicStyledBrandViewInflaterProvider = classicStyledBrandViewInflaterProvider;
    }

    /**
     * Called once per widget injection with the attributes and default style that WidgetModule
     * captured from the view.
     */
    public WidgetStyledBrandViewInflater createBrandInflater(AttributeSet attributeSet, int defStyle) {
        if (attributeSet != null) {
            return createInflaterFromAttributes(attributeSet, defStyle);
        } else {
            // Widgets created in code pass no attributes, so they always get the flat style.
            return mFlatStyledBrandViewInflaterProvider.get();
        }
    }

    private WidgetStyledBrandViewInflater createInflaterFromAttributes(AttributeSet attributeSet, int defStyle) {
        // defStyle lets a theme attribute supply payuTheme when the XML omits it; the trailing 0
        // means no fallback style resource.
        TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.PaymentMethodWidget,
                defStyle,
                0);

        // Defaults to 0 when absent, which falls into the flat branch below.
        int themeStyle = typedArray.getInteger(R.styleable.PaymentMethodWidget_payuTheme, 0);

        WidgetStyledBrandViewInflater styledBrandViewInflater;

        if (themeStyle == ATTRIBUTE_VALUE_CLASSIC_VALUE) {
            styledBrandViewInflater = mClassicStyledBrandViewInflaterProvider.get();
        } else {
            styledBrandViewInflater = mFlatStyledBrandViewInflaterProvider.get();
        }
        // Recycled only after the value is read, because a recycled TypedArray must not be
        // accessed.
        typedArray.recycle();
        return styledBrandViewInflater;
    }
}
