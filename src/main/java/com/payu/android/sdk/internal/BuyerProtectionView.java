/*
 * Builds a banner row with a thin top separator, an umbrella icon and a lock icon, and a
 * translated HTML text with tappable links, followed by a blank spacer. The views are added in one
 * RelativeLayoutBuilder chain, where each build() adds the current view and returns the builder
 * for the next one. The text sits to the left of the icons, and the spacer goes under it. Both
 * icons start empty and are filled later by Picasso from asset URLs that the rest client resolves.
 */
package com.payu.android.sdk.internal;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.squareup.picasso.Picasso;

public final class BuyerProtectionView extends RelativeLayout {

    public BuyerProtectionView(Context context, Picasso picasso, EnvironmentRestClient restClient) {
        super(context);

        ImageView umbrella = createIconView(context);
        ImageView lock = createIconView(context);

        // Resolved once for this context and used as both width and height, so both icons get the
        // same square slot.
        final int INFORMATION_SIGN_SIZE = DimenSpec.INFORMATION_SIGN_SIZE.getPx(context);

        RelativeLayoutBuilder.TextViewBuilder textBuilder = new RelativeLayoutBuilder(context, this)
                .newView(MATCH_PARENT, DimenSpec.THIN_SEPARATOR_HEIGHT.getPx(context))
                .setBackgroundColor(0x31000000)
                .build()
                .wrapView(umbrella, INFORMATION_SIGN_SIZE, INFORMATION_SIGN_SIZE)
                .addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                .addRule(RelativeLayout.CENTER_VERTICAL)
                .setRightMargin(DimenSpec.MARGIN_BIG)
                .setTopMargin(DimenSpec.MARGIN_SMALL)
                .setBottomMargin(DimenSpec.MARGIN_SMALL)
                .build()
                .wrapView(lock, INFORMATION_SIGN_SIZE, INFORMATION_SIGN_SIZE)
                .alignToView(RelativeLayout.LEFT_OF)
                .addRule(RelativeLayout.CENTER_VERTICAL)
                .setRightMargin(DimenSpec.MARGIN_BIG)
                .setLeftMargin(DimenSpec.MARGIN_XBIG)
                .setTopMargin(DimenSpec.MARGIN_SMALL)
                .setBottomMargin(DimenSpec.MARGIN_SMALL)
                .build()
                .newTextView(WRAP_CONTENT, WRAP_CONTENT)
                .setText(Html.fromHtml(TranslationFactory.getInstance().translate(TranslationKey.BUYER_PROTECTION_PROGRAM)));
        // Without LinkMovementMethod, the links produced by Html.fromHtml would show but would not
        // respond to taps.
        textBuilder.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The builder returned by setTextColor is kept so its textView can also get a separate
        // link color before the chain continues.
        RelativeLayoutBuilder.TextViewBuilder coloredTextBuilder = textBuilder.setTextColor(0x8A000000);
        coloredTextBuilder.textView.setLinkTextColor(0xFF85B213);
        // The trailing View has MATCH_PARENT width and MARGIN_MEDIUM height, so it only adds empty
        // space below the text.
        coloredTextBuilder
                .setTopMargin(DimenSpec.MARGIN_MEDIUM)
                .setBottomMargin(DimenSpec.MARGIN_SMALL)
                .setLeftMargin(DimenSpec.MARGIN_BIG)
                .addRule(RelativeLayout.CENTER_VERTICAL)
                .addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                .setTextSize(DimenSpec.SMALL_TEXT_SIZE)
                .alignToView(RelativeLayout.LEFT_OF)
                .build()
                .wrapView(new View(context), MATCH_PARENT, DimenSpec.MARGIN_MEDIUM.getPx(context))
                .alignToView(RelativeLayout.BELOW)
                .build();

        // Picasso loads each icon asynchronously into its ImageView once the layout is built, so
        // the icons stay blank until their downloads finish.
        picasso.load(restClient.getAssetUrl(AssetPath.BUYER_PROTECTION_PROGRAM_UMBRELLA_ICON.getPath())).into(umbrella);
        picasso.load(restClient.getAssetUrl(AssetPath.BUYER_PROTECTION_PROGRAM_LOCK_ICON.getPath())).into(lock);
    }

    /**
     * FIT_CENTER scales any icon bitmap to fit the square slot and keeps its aspect ratio,
     * whatever the source size.
     */
    public static ImageView createIconView(Context context) {
        ImageView lock = new ImageView(context);
        lock.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return lock;
    }
}
