package com.payu.android.sdk.internal;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.payu.android.sdk.internal.view.card.CardCvvView;
import com.squareup.picasso.Picasso;

/**
 * Creator of card form views.
 */
public final class CardFormViews {

    public ExpiryDateView expiryDateView;
    public CardCvvView cvvView;
    public CardNumberView cardNumberView;
    public Button cancelButton;
    public Button confirmButton;
    public TextView titleView;
    public ImageView logoView;
    public CardholderNameView nameView;

    /**
     * Sole constructor creating card form views.
     *
     * @param context Context to be used for inflating views.
     * @param envUrlBuilder Builder for asset url generation.
     * @param styleFactory Uses the style controller to style edit texts.
     */
    public CardFormViews(Context context, EnvironmentRestClient envUrlBuilder, DrawableFactory styleFactory) {
        // Each view builds its own subtree in its constructor.
        expiryDateView = new ExpiryDateView(context, styleFactory);
        cvvView = new CardCvvView(context, styleFactory, Picasso.with(context));
        cardNumberView = new CardNumberView(context, envUrlBuilder, styleFactory);

        // The buttons, title and logo are created bare: no text, style or parent. Callers must set
        // them up and lay them out.
        cancelButton = new Button(context);
        confirmButton = new Button(context);

        titleView = new TextView(context);
        logoView = new ImageView(context);

        nameView = new CardholderNameView(context);
    }
}
