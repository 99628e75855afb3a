/*
 * Shows the detected card issuer's icon in a card number EditText by loading it with Picasso into
 * a DrawableTextViewTarget. When the issuer becomes UNKNOWN it cancels any pending load and clears
 * both the left and right drawables of the field.
 */
package com.payu.android.sdk.internal;

import android.graphics.drawable.Drawable;
import android.widget.EditText;

import com.squareup.picasso.Picasso;

public final class CardIssuerIconUpdater implements CardNumberWatcher.CardIssuerListener {

    public EnvironmentRestClient resourceResolver;

    public DrawableTextViewTarget iconTarget;

    public Picasso picasso;

    public CardIssuerIconUpdater(Picasso picasso, EnvironmentRestClient restResourceResolver, EditText target) {
        this.resourceResolver = restResourceResolver;
        iconTarget = new DrawableTextViewTarget(target, 5);
        this.picasso = picasso;
    }

    @Override
    public void onCardIssuerChanged(PaymentMethodIcon paymentMethodIcon) {
        if (!PaymentMethodIcon.UNKNOWN.equals(paymentMethodIcon)) {
            String imageUrl = resourceResolver.getUrl(paymentMethodIcon.getPath());
            picasso.load(imageUrl).into(iconTarget);
        } else {
            // Cancels the pending load first so an icon that finishes later cannot reappear after
            // the field has been cleared.
            picasso.cancelRequest(iconTarget);
            iconTarget.setRightDrawable((Drawable) null);
            iconTarget.setLeftDrawable((Drawable) null);
        }
    }
}
