/*
 * Builds its whole view tree in the constructor, stacked vertically: a title, a row with the card
 * logo and description, a CardCvvView input, then confirm and cancel buttons. The texts come from
 * TranslationFactory. setCardDescription and setImageUrl fill the card row after construction.
 * Confirm reports the validated CVV to the listener set through setOnCvvRequestListener, while
 * cancel goes to the bus instead.
 */
package com.payu.android.sdk.internal;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.internal.view.card.CardCvvView;
import com.squareup.picasso.Picasso;

/**
 * Asks for the CVV of the card a payment is made with: the card, the CVV field, confirm and
 * cancel. Cancel goes on the bus as a CancelEvent.
 */
public class CvvView extends LinearLayout {
    public final Picasso picasso;
    public final EventBus2 bus;
    public final EnvironmentRestClient restClient;
    public final LinearLayout cardDescriptionLayout;
    public final ImageView cardImage;
    public final TextView cardDescription;
    public final CardCvvView cvvInput;
    /**
     * Null until set; while it is null, confirm does nothing.
     */
    public CvvRequestListener listener;

    public CvvView(Activity activity, Picasso picasso, EventBus2 bus, DrawableFactory drawableFactory, EnvironmentRestClient restClient) {
        super(activity);
        this.picasso = picasso;
        this.bus = bus;
        this.restClient = restClient;
        setOrientation(VERTICAL);
        // One margin value pads all four sides.
        int margin = DimenSpec.MARGIN_BIG.getPx(activity);
        setPadding(margin, margin, margin, margin);
        setBackgroundColor(Color.WHITE);

        TextView title = new TextView(activity);
        title.setText(TranslationFactory.getInstance().translate(TranslationKey.CVV_CODE));
        addView(title);

        cardDescriptionLayout = new LinearLayout(activity);
        cardDescriptionLayout.setGravity(Gravity.CENTER_VERTICAL);
        cardImage = new ImageView(activity);
        // The logo gets the fixed list-logo width and height from DimenSpec, whatever the size of
        // the loaded image.
        cardDescriptionLayout.addView(cardImage, new LayoutParams(DimenSpec.CARD_LOGO_ON_LIST_WIDTH.getPx(activity),
                DimenSpec.CARD_LOGO_ON_LIST_HEIGHT.getPx(activity)));
        cardDescription = new TextView(activity);
        cardDescriptionLayout.addView(cardDescription);
        addView(cardDescriptionLayout);

        cvvInput = new CardCvvView(activity, drawableFactory, picasso);
        addView(cvvInput);

        Button confirm = new Button(activity);
        confirm.setText(TranslationFactory.getInstance().translate(TranslationKey.OK));
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Short-circuits: validate() runs only when a listener is set, and onCvvRequest is
                // called only when validate() returns true.
                if (listener != null && cvvInput.cvvEditText.validate()) {
                    listener.onCvvRequest(cvvInput.getCvv());
                }
            }
        });
        addView(confirm);

        Button cancel = new Button(activity);
        cancel.setText(TranslationFactory.getInstance().translate(TranslationKey.CANCEL));
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel never touches the listener, so it works before one is set.
                CvvView.this.bus.post(new CancelEvent());
            }
        });
        addView(cancel);
    }

    public void setOnCvvRequestListener(CvvRequestListener listener) {
        this.listener = listener;
    }

    public void setCardDescription(String description) {
        cardDescription.setText(description);
    }

    /**
     * A null address leaves the current image in place; Picasso loads the image asynchronously
     * into cardImage.
     */
    public void setImageUrl(String imageUrl) {
        if (imageUrl != null) {
            picasso.load(imageUrl).into(cardImage);
        }
    }

    /**
     * An empty type that the cancel button posts on the bus.
     */
    public static class CancelEvent {
    }

    public interface CvvRequestListener {
        /**
         * Receives the text of cvvInput.getCvv() after validation has passed.
         */
        void onCvvRequest(String cvv);
    }
}
