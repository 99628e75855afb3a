/*
 * Wraps a PaymentMethodView with a header text above it, which marks the start of a group of rows.
 * The header is built through RelativeLayoutBuilder with a fixed id and then looked up again by
 * that id. It stays hidden until a non-empty text is set.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import static com.payu.android.sdk.internal.DimenSpec.GROUP_TITLE_TEXT_SIZE;
import static com.payu.android.sdk.internal.DimenSpec.MARGIN_BIG;
import static com.payu.android.sdk.internal.DimenSpec.MARGIN_MEDIUM;
import static com.payu.android.sdk.internal.DimenSpec.MARGIN_SMALL_PLUS;

public final class PaymentMethodGroupView extends RelativeLayout {

    private static final int GROUP_HEADER_ID = 15728656;

    public final PaymentMethodView paymentMethodView;

    public final TextView header;

    public PaymentMethodGroupView(Context context, PaymentMethodView paymentMethodView) {
        super(context);
        this.paymentMethodView = paymentMethodView;

        //noinspection ResourceType
        new RelativeLayoutBuilder(context, this)
                .newTextView(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .setTextStyle(Typeface.BOLD)
                .setTextColor(0xCC000000)
                .setTextSize(GROUP_TITLE_TEXT_SIZE)
                .setViewId(GROUP_HEADER_ID)
                .setTopMargin(MARGIN_MEDIUM)
                .setBottomMargin(MARGIN_SMALL_PLUS)
                .setLeftMargin(MARGIN_BIG)
                .build()
                .wrapView(paymentMethodView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .alignToView(BELOW)
                .build();

        //noinspection ResourceType
        this.header = (TextView) findViewById(GROUP_HEADER_ID);
        // Starts hidden, so a fresh row has no header until setHeaderText is called.
        hideHeader();
    }

    public final void hideHeader() {
        header.setVisibility(GONE);
    }

    /**
     * A null or empty text makes the header GONE, so a missing text leaves no blank gap.
     */
    public final void setHeaderText(String text) {
        header.setText(text);
        header.setVisibility(
                StringUtils.isNullOrEmpty(text) ? GONE : VISIBLE
        );
    }

    public final TextView getHeader() {
        return header;
    }

    public final PaymentMethodView getPaymentMethodView() {
        return paymentMethodView;
    }

}
