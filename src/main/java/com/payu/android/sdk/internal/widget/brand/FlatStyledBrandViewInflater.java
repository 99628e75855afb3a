/*
 * Fills a widget's ViewStub with the light brand layout and loads the white logo over a background
 * in the configured branding colour. As in the classic inflater, the listener is registered before
 * inflate, so binding runs right after the views are created. Outside edit mode it sets the colour
 * background and starts a Picasso load from the static content host. In edit mode only a bundled
 * drawable is set.
 */
package com.payu.android.sdk.internal.widget.brand;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.payu.android.sdk.internal.widget.content.StaticContentUrlProvider;
import com.payu.android.sdk.payment.configuration.BrandingColorProvider;
import com.payu.android.sdk.widget.R;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

public class FlatStyledBrandViewInflater implements WidgetStyledBrandViewInflater {
    public static final String BRAND_LOGO_PATH = "/images/mobile/widget/android_logo_payuwhite_widget.png";

    public final BrandingColorProvider mBrandingColorProvider;
    public final StaticContentUrlProvider mStaticContentUrlProvider;
    /**
     * Lazy so Picasso is not resolved in edit mode, where only the bundled drawable is used.
     */
    public final Lazy<Picasso> mPicasso;

    public FlatStyledBrandViewInflater(Lazy<Picasso> mPicasso, BrandingColorProvider brandingColorProvider, StaticContentUrlProvider contentUrlProvider) {
        this.mPicasso = mPicasso;
        this.mBrandingColorProvider = brandingColorProvider;
        this.mStaticContentUrlProvider = contentUrlProvider;
    }

    @Override
    public void inflateBrandLayout(final ViewStub brandViewStub) {
        brandViewStub.setLayoutResource(R.layout.light_brand_layout);
        brandViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                bindBrandLogo((ImageView) inflated.findViewById(R.id.logo_image_view));
            }
        });
        // A ViewStub inflates only once, so this method must not be called twice for the same
        // stub.
        brandViewStub.inflate();
    }

    private void bindBrandLogo(ImageView logoImageView) {
        if (!logoImageView.isInEditMode()) {
            // The background is set before the asynchronous image load starts, so the branding
            // colour is visible while the white logo downloads; setBackgroundDrawable is
            // deprecated on newer API levels in favour of setBackground.
            logoImageView.setBackgroundDrawable(new ColorDrawable(mBrandingColorProvider.getBrandingColor()));
            mPicasso.get().load(mStaticContentUrlProvider.get(BRAND_LOGO_PATH)).into(logoImageView, null);
        } else {
            // Edit mode gets no colour background, only the bundled white logo.
            logoImageView.setImageResource(R.drawable.logo_payuwhite_widget);
        }
    }
}
