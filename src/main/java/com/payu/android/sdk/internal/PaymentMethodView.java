/*
 * One payment-method row: a logo on the left, a column with title and description, a badge on the
 * right, and thin separators at the top and bottom. The constructor creates the views and adds
 * them through RelativeLayoutBuilder. It then finds the title, the description and the separators
 * by the fixed ids set on them. Callers fill a row with setTitleAndDescription, loadLogo and
 * setActive, and adapters recolor the separators and background and show the badge. The static
 * color helpers give the row and separator colors that SavedCardsAdapter uses.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.squareup.picasso.Picasso;

import static com.payu.android.sdk.internal.DimenSpec.CARD_LOGO_ON_LIST_HEIGHT;
import static com.payu.android.sdk.internal.DimenSpec.CARD_LOGO_ON_LIST_PADDING;
import static com.payu.android.sdk.internal.DimenSpec.CARD_LOGO_ON_LIST_WIDTH;
import static com.payu.android.sdk.internal.DimenSpec.GROUP_TITLE_TEXT_SIZE;
import static com.payu.android.sdk.internal.DimenSpec.MARGIN_BIG;
import static com.payu.android.sdk.internal.DimenSpec.MARGIN_SMALL;
import static com.payu.android.sdk.internal.DimenSpec.MARGIN_XXBIG;
import static com.payu.android.sdk.internal.DimenSpec.PAYMENT_METHOD_CELL_MIN_HEIGHT;
import static com.payu.android.sdk.internal.DimenSpec.SMALL_TEXT_SIZE;
import static com.payu.android.sdk.internal.DimenSpec.THIN_SEPARATOR_HEIGHT;
import static com.payu.android.sdk.internal.ImageResource.PAYMENT_METHOD_ICON_PLACEHOLDER;

public final class PaymentMethodView extends RelativeLayout {

    private static final int BADGE_ID = 15728659;
    private static final int TITLE_ID = 983048;
    private static final int DESCRIPTION_ID = 983049;
    private static final int BOTTOM_SEPARATOR_ID = 15728654;
    private static final int TOP_SEPARATOR_ID = 15728655;

    public final EnvironmentRestClient urlResolver;
    public final Translation translation;
    public TextView titleView;
    public TextView descriptionView;
    public TextView badgeView;
    public ImageView logoView;
    public Picasso picasso;
    /**
     * SavedCardsAdapter sets its background, and setTopSeparatorVisibility shows or hides it for
     * each row.
     */
    public View topSeparatorView;
    public View bottomSeparatorView;

    public PaymentMethodView(Context context, Picasso picasso, EnvironmentRestClient urlResolver) {
        super(context);
        this.translation = TranslationFactory.getInstance();
        this.picasso = picasso;
        this.urlResolver = urlResolver;

        setMinimumHeight(PAYMENT_METHOD_CELL_MIN_HEIGHT.getPx(context));

        ImageView logoView = new ImageView(context);
        // CENTER_INSIDE scales a large logo down to fit the fixed logo box without cropping, and
        // leaves a smaller logo at its own size.
        logoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.logoView = logoView;

        TextView badgeView = new TextView(context);
        badgeView.setTextColor(0xff1c3a85);
        badgeView.setBackgroundColor(0xfff8e71c);
        badgeView.setTextSize(SMALL_TEXT_SIZE.get());
        badgeView.setId(BADGE_ID);
        int padding = MARGIN_SMALL.getPx(context);
        badgeView.setPadding(padding, 0, padding, 0);
        // INVISIBLE rather than GONE keeps the badge's space. The text column left of it therefore
        // keeps the same width whether or not a badge shows.
        badgeView.setVisibility(View.INVISIBLE);

        this.badgeView = badgeView;

        final int logoWidth = CARD_LOGO_ON_LIST_WIDTH.getPx(context);
        final int logoHeight = CARD_LOGO_ON_LIST_HEIGHT.getPx(context);

        //noinspection ResourceType
        LinearLayout layout = new LinearLayout(context);
        // The title and description stack vertically inside this layout, which is then placed in
        // the row as one view.
        layout.setOrientation(LinearLayout.VERTICAL);

            //noinspection ResourceType
            TextView titleView = new TextView(context);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(GROUP_TITLE_TEXT_SIZE.get());
            titleView.setId(TITLE_ID);

            layout.addView(titleView);

            //noinspection ResourceType
            TextView descriptionView = new TextView(context);
            descriptionView.setTextSize(GROUP_TITLE_TEXT_SIZE.get());
            descriptionView.setTextColor(0x8a000000);
            descriptionView.setId(DESCRIPTION_ID);

            layout.addView(descriptionView);

        //noinspection ResourceType
        new RelativeLayoutBuilder(context, this)
                .newView(LayoutParams.MATCH_PARENT, THIN_SEPARATOR_HEIGHT.getPx(context))
                .setViewId(TOP_SEPARATOR_ID)
                .addRule(ALIGN_PARENT_TOP)
                .build()
                .wrapView(this.badgeView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .addRule(ALIGN_PARENT_RIGHT)
                .addRule(CENTER_VERTICAL)
                .setRightMargin(MARGIN_BIG)
                .build()
                .wrapView(this.logoView, logoWidth, logoHeight)
                .addRule(CENTER_VERTICAL)
                .setLeftMargin(CARD_LOGO_ON_LIST_PADDING)
                .build()
                .wrapView(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .alignToView(RIGHT_OF)
                .addRule(LEFT_OF, BADGE_ID)
                .addRule(CENTER_VERTICAL)
                .setLeftMargin(MARGIN_XXBIG)
                .build()
                .newView(LayoutParams.MATCH_PARENT, THIN_SEPARATOR_HEIGHT.getPx(context))
                .setViewId(BOTTOM_SEPARATOR_ID)
                .addRule(ALIGN_PARENT_BOTTOM)
                .setBackgroundColor(Color.LTGRAY)
                .setTopMargin(MARGIN_SMALL)
                .setBottomMargin(MARGIN_XXBIG)
                .build();
        //noinspection ResourceType
        this.titleView = (TextView) findViewById(TITLE_ID);
        //noinspection ResourceType
        this.descriptionView = (TextView) findViewById(DESCRIPTION_ID);
        //noinspection ResourceType
        bottomSeparatorView = findViewById(BOTTOM_SEPARATOR_ID);
        //noinspection ResourceType
        topSeparatorView = findViewById(TOP_SEPARATOR_ID);
    }

    private String getPlaceholderUrl() {
        return urlResolver.getUrl(PAYMENT_METHOD_ICON_PLACEHOLDER.getPath());
    }

    public final void setTitleAndDescription(String title, String description) {

        Optional<String> titleHolder = Optional.fromNullable(title);
        Optional<String> descriptionHolder = Optional.fromNullable(description);

        // Without a title the description takes its place
        String descriptionText = "";
        // For example, a null title with description "Visa" gives title "Visa" and an empty
        // description. Title "Card" with a null description gives title "Card" and an empty
        // description. Both null give two empty texts.
        String titleText = titleHolder.or(descriptionHolder.or(""));
        if (titleHolder.isPresent()) {
            descriptionText = descriptionHolder.or("");
        }

        this.titleView.setText(titleText);
        this.descriptionView.setText(descriptionText);
        // An empty description is GONE, so the title alone sits centered in the vertically
        // centered column.
        this.descriptionView.setVisibility(
                StringUtils.isNullOrEmpty(descriptionText) ? GONE : VISIBLE
        );
    }

    public final TextView getDescriptionTextView() {
        return this.descriptionView;
    }

    public final ImageView getLogoView() {
        return this.logoView;
    }

    public final TextView getTitleTextView() {
        return this.titleView;
    }

    public final void setActive(boolean active) {
        // Both texts switch between an active and an inactive pair of colors.
        titleView.setTextColor(active ? 0xff000000 : 0x8a000000);
        descriptionView.setTextColor(active ? 0x8a000000 : 0x43000000);
    }

    public final void setTopSeparatorVisibility(boolean visible) {
        topSeparatorView.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void loadLogo(String uri) {
        // An empty string is turned into null first, so both null and "" fall back to the
        // placeholder image URL.
        Optional<String> imageUri = Optional.fromNullable(StringUtils.emptyToNull(uri));

        picasso
                .load(imageUri.or(getPlaceholderUrl()))
                .placeholder(new ColorDrawable(0x00000000))
                .into(logoView);
    }

    /**
     * blik takes precedence over isChecked, so a new method keeps the same background whether it
     * is selected or not.
     */
    public static int descriptionColor(boolean isChecked, boolean blik) {

        if (blik) {
            return 0x1AF8E71C;
        }

        if (isChecked) {
            return 0xffffffff;
        }

        return 0xfff7f7f7;
    }

    /**
     * In SavedCardsAdapter this colors a row's separators: one color when selected and another
     * otherwise.
     */
    public static int titleColor(boolean isChecked) {
        return isChecked ? 0xffa6c307 : 0xffd4d4d4;
    }
}
