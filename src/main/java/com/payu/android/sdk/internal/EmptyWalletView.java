/*
 * Lays out the view shown when there are no payment methods. A wallet image sits at the top, with
 * a title below it and a narrower body text below that, all centered horizontally. Both texts come
 * from the translation lookup for two fixed keys. Picasso fetches the image from a URL that the
 * environment client builds. Each view is added through one RelativeLayoutBuilder chain, and each
 * text is aligned BELOW through alignToView.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.squareup.picasso.Picasso;

import static com.payu.android.sdk.internal.DimenSpec.EMPTY_VIEW_CONTENT_WIDTH;
import static com.payu.android.sdk.internal.DimenSpec.EMPTY_VIEW_WALLET_SIZE;
import static com.payu.android.sdk.internal.DimenSpec.MARGIN_BIG;
import static com.payu.android.sdk.internal.DimenSpec.MARGIN_XBIG;
import static com.payu.android.sdk.internal.DimenSpec.SMALL_TEXT_SIZE;
import static com.payu.android.sdk.internal.DimenSpec.TITLE_TEXT_SIZE;
import static com.payu.android.sdk.internal.ImageResource.BIG_WALLET;
import static com.payu.android.sdk.internal.translation.TranslationKey.PAYMENT_METHODS_EMTPY_VIEW_TEXT;
import static com.payu.android.sdk.internal.translation.TranslationKey.PAYMENT_METHODS_EMTPY_VIEW_TITLE;

public final class EmptyWalletView extends RelativeLayout {

    public final Picasso picasso;

    public final EnvironmentRestClient urlResolver;

    public final Translation translation;

    public EmptyWalletView(Context context, Picasso picasso, EnvironmentRestClient urlResolver) {

        super(context);
        this.translation = TranslationFactory.getInstance();
        this.picasso = picasso;
        this.urlResolver = urlResolver;

        // One pixel size is used for both width and height, which gives a square wallet image.
        final int wallet_size = EMPTY_VIEW_WALLET_SIZE.getPx(context);

        //noinspection ResourceType
        ImageView walletIconView = new ImageView(context);

        // Loading runs asynchronously, so the image appears once Picasso delivers it.
        picasso.load(urlResolver.getUrl(BIG_WALLET.getPath()))
                .into(walletIconView);

        //noinspection ResourceType
        RelativeLayoutBuilder.TextViewBuilder textBuilder = new RelativeLayoutBuilder(context, this)
                .wrapView(walletIconView, wallet_size, wallet_size)
                .addRule(CENTER_HORIZONTAL)
                .setTopMargin(MARGIN_XBIG)
                .build()
                .newTextView(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .setText(translation.translate(PAYMENT_METHODS_EMTPY_VIEW_TITLE))
                .setTextSize(TITLE_TEXT_SIZE)
                .setTextColor(Color.BLACK)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .addRule(CENTER_HORIZONTAL)
                .alignToView(BELOW)
                .setTopMargin(MARGIN_BIG)
                .build()
                .newTextView(EMPTY_VIEW_CONTENT_WIDTH.getPx(context), LayoutParams.WRAP_CONTENT)
                .setText(translation.translate(PAYMENT_METHODS_EMTPY_VIEW_TEXT))
                .setTextSize(SMALL_TEXT_SIZE)
                .setTextColor(0x8a000000)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .addRule(CENTER_HORIZONTAL)
                .alignToView(BELOW)
                .setTopMargin(MARGIN_BIG);
        // The bottom padding keeps space under the last text. It is set on the builder field
        // directly, and the following build adds the view.
        textBuilder.paddingBottom = Optional.of(MARGIN_XBIG.getPx(context));
        textBuilder.build();
    }

}
