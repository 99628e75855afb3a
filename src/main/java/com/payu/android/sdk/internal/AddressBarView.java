/*
 * Builds a white bar that shows a padlock icon and a web address, with a gradient strip beneath
 * it. The address text colors its scheme word and strikes it through when the address is not
 * verified. The padlock switches between a safe and an unsafe image, which Picasso fetches from a
 * URL that the environment client resolves. setAddress derives the verified flag from an https
 * prefix, and setAddressVerified sets it directly. Both methods refresh the icon and the text
 * together, so the two always match.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import static com.payu.android.sdk.internal.DimenSpec.ADDRESS_BAR_GRADIENT_HEIGHT;
import static com.payu.android.sdk.internal.DimenSpec.ADDRESS_BAR_MIN_HEIGHT;
import static com.payu.android.sdk.internal.DimenSpec.MARGIN_MEDIUM;
import static com.payu.android.sdk.internal.DimenSpec.MARGIN_MEDIUM_PLUS;
import static com.payu.android.sdk.internal.DimenSpec.MARGIN_SMALL_PLUS;
import static com.payu.android.sdk.internal.DimenSpec.PADLOCK_SIZE;
import static com.payu.android.sdk.internal.ImageResource.PADLOCK_SAFE;
import static com.payu.android.sdk.internal.ImageResource.PADLOCK_UNSAFE;

public final class AddressBarView extends LinearLayout {

    private static final int ADDRESS_TEXT_ID = 15728709;

    public final Picasso picasso;

    public final EnvironmentRestClient urlResolver;

    public final NoOpDelegate config;

    public TextView addressView;

    public ImageView lockIcon;

    public String address;

    public boolean verified = true;

    public final RelativeLayout container;

    public AddressBarView(Context context, Picasso picasso, EnvironmentRestClient urlResolver,
                          NoOpDelegate config) {
        super(context);
        this.picasso = picasso;
        this.urlResolver = urlResolver;
        this.config = config;

        //noinspection ResourceType
        addressView = new SingleLineTextView(context);
        addressView.setId(ADDRESS_TEXT_ID);

        lockIcon = new ImageView(context);

        // The container holds the icon and the text, and the outer vertical layout stacks it above
        // the gradient.
        container = new RelativeLayout(context);

        container.setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);

        final int horizontalPadding = MARGIN_MEDIUM_PLUS.getPx(context);
        final int verticalPadding = MARGIN_SMALL_PLUS.getPx(context);

        container.setPadding(
                horizontalPadding, verticalPadding, horizontalPadding, verticalPadding
        );

        final int padlockSize = PADLOCK_SIZE.getPx(getContext());

        //noinspection ResourceType
        new RelativeLayoutBuilder(context, container)
                .wrapView(lockIcon, padlockSize, padlockSize)
                .addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                .addRule(RelativeLayout.CENTER_VERTICAL)
                .build()
                .wrapView(addressView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .setLeftMargin(MARGIN_MEDIUM)
                .alignToView(RelativeLayout.RIGHT_OF)
                .addRule(RelativeLayout.CENTER_VERTICAL)
                .build();

        setMinimumHeight(ADDRESS_BAR_MIN_HEIGHT.getPx(context));
        // Loads the safe padlock right away and sets the text from the address, which is still
        // null and so shows as an empty string.
        setAddressVerified(true);

        // The order of addView sets the vertical order: the bar first, then the fixed-height
        // gradient strip below it.
        this.addView(container);
        //noinspection ResourceType
        this.addView(
                new GradientView(getContext()),
                LayoutParams.MATCH_PARENT,
                ADDRESS_BAR_GRADIENT_HEIGHT.getPx(context)
        );

    }

    public final void setAddress(String address) {
        // An unchanged address returns early, which avoids a repeat image load and span rebuild.
        // The argument must be non-null, because equals is called on it.
        if (!address.equals(this.address)) {
            this.address = address;
            this.verified = address.startsWith("https");
            updateLockIcon();
            updateAddressText();
        }
    }

    // Colors the scheme part of the address and strikes it through when not verified
    private void updateAddressText() {
        String text = StringUtils.nullToEmpty(address);
        SpannableString string = SpannableString.valueOf(text);
        if (text.contains("http")) {
            int start;
            if (text.startsWith("https")) {
                start = text.indexOf("https");
            } else {
                start = text.indexOf("http");
            }
            // The span is 5 characters long when the text starts with "https" and 4 characters
            // long otherwise.
            int end = (text.startsWith("https") ? 5 : 4) + start;
            // Verified and unverified addresses get two different fixed colors.
            int color = verified ? 0xffa6c307 : 0xffea5735;
            string.setSpan(new ForegroundColorSpan(color), start, end, 0);
            if (!verified) {
                string.setSpan(new StrikethroughSpan(), start, end, 0);
            }
        }
        addressView.setText(string);
    }

    /**
     * Resolves the image path to a full URL through the environment client and lets Picasso load
     * it into the icon asynchronously.
     */
    private void updateLockIcon() {
        picasso.load(
                urlResolver.getUrl(
                        (verified ? PADLOCK_SAFE : PADLOCK_UNSAFE).getPath()
                )
        ).into(lockIcon);
    }

    /**
     * Unlike setAddress, this leaves the address as it is and always refreshes, even when the flag
     * has not changed.
     */
    public final void setAddressVerified(boolean verified) {
        this.verified = verified;
        updateLockIcon();
        updateAddressText();
    }

}
