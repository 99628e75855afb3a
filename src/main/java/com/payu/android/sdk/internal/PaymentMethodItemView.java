/*
 * Row view holding one styled button that fills the layout. The label and icon are set after
 * construction, and Picasso loads the icon into a drawable target bound to that button. Click
 * listeners are routed to the button rather than to the layout itself.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

public final class PaymentMethodItemView extends RelativeLayout {
    public final Picasso imageLoader;

    public final ButtonStyle viewAdder;

    public DrawableTextViewTarget iconTarget;

    public Button button;

    public PaymentMethodItemView(Context context, Picasso
            imageLoader, ButtonStyle viewAdder) {
        super(context);

        this.imageLoader = imageLoader;
        this.viewAdder = viewAdder;

        int buttonDrawablePadding = DimenSpec.PAYMENT_METHOD_LIST_BUTTON_DRAWABLE_PADDING.getPx(context);

        Button wrappedButton = new Button(context);
        viewAdder.apply(wrappedButton);
        // Only the left padding is replaced with the drawable padding; the style's top, right and
        // bottom padding are kept as the style set them.
        wrappedButton.setPadding(buttonDrawablePadding, wrappedButton.getPaddingTop(),
                wrappedButton.getPaddingRight(), wrappedButton.getPaddingBottom());
        button = wrappedButton;

        // The target gets the same drawable padding value that was used for the button's left
        // padding, so the icon and the text share one spacing value.
        iconTarget = new DrawableTextViewTarget(wrappedButton, 3);
        iconTarget.adjustPadding = true;
        iconTarget.drawablePadding = buttonDrawablePadding;

        // Horizontal padding is MARGIN_BIG on both sides and none vertically; the button itself
        // fills the rest and is centred vertically.
        int padding = DimenSpec.MARGIN_BIG.getPx(context);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);

        new RelativeLayoutBuilder(context, this).wrapView(button, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                .setViewId(0xF0007)
                .addRule(CENTER_VERTICAL)
                .build();
    }

    public final void loadIcon(String path) {
        imageLoader.load(path)
                .into(iconTarget);
    }

    public final void setLabel(String label) {
        button.setText(label);
    }

    @Override
    public final void setOnClickListener(OnClickListener l) {
        button.setOnClickListener(l);
    }
}
