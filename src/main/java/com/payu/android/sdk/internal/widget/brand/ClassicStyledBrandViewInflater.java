/*
 * Fills a widget's ViewStub with the classic brand layout and loads the colour logo into its image
 * view. inflateBrandLayout sets the layout and an inflate listener before inflating, so the logo
 * is bound as soon as the views exist. At runtime the logo is fetched through Picasso from the
 * static content host. In an editor preview a bundled drawable is shown instead, and Picasso is
 * never resolved.
 */
package com.payu.android.sdk.internal.widget.brand;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.payu.android.sdk.internal.widget.content.StaticContentUrlProvider;
import com.payu.android.sdk.widget.R;
import com.squareup.picasso.Picasso;

import dagger.Lazy;

public class ClassicStyledBrandViewInflater implements WidgetStyledBrandViewInflater {
    public static final String BRAND_LOGO_PATH = "/images/mobile/widget/android_logo_payucolor_widget.png";

    public final StaticContentUrlProvider mStaticContentUrlProvider;
    /**
     * Lazy so Picasso is resolved only on the first real logo load and never in edit mode.
     */
    public final Lazy<Picasso> mPicasso;

    public ClassicStyledBrandViewInflater(Lazy<Picasso> mPicasso, StaticContentUrlProvider contentUrlProvider) {
        this.mPicasso = mPicasso;
        this.mStaticContentUrlProvider = contentUrlProvider;
    }

    @Override
    public void inflateBrandLayout(final ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.classic_brand_layout);
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                bindBrandLogo((ImageView) inflated.findViewById(R.id.logo_image_view));
            }
        });
        // Must come after the layout and listener are set; a ViewStub can be inflated only once,
        // so a second call on the same stub fails.
        viewStub.inflate();
    }

    private void bindBrandLogo(ImageView logoImageView) {
        if (!logoImageView.isInEditMode()) {
            // URL is the static content base followed by BRAND_LOGO_PATH; the null callback means
            // load failures are not reported.
            mPicasso.get().load(mStaticContentUrlProvider.get(BRAND_LOGO_PATH)).into(logoImageView, null);
        } else {
            logoImageView.setImageResource(R.drawable.logo_payucolor_widget);
        }
    }
}
