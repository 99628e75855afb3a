/*
 * Adapter for payment methods split into a selected group and an available group. Each row is a
 * PaymentMethodGroupView around a PaymentMethodView. getView colors the separators and background
 * from the row's selected and new flags, and shows a badge for new methods. It also fills the
 * title, description, logo and active state. A header appears on the first row and on any row
 * whose selected flag differs from the row above it. createDeleteView builds a view for deleting a
 * row, showing a remove icon, or a translated text when the icon fails to load.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.payment.model.PaymentMethodDescription;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import static com.payu.android.sdk.internal.DimenSpec.DELETE_ICON;
import static com.payu.android.sdk.internal.DimenSpec.MARGIN_XBIG;
import static com.payu.android.sdk.internal.ImageResource.REMOVE_ICON;
import static com.payu.android.sdk.internal.translation.TranslationKey.DELETE;
import static com.payu.android.sdk.internal.translation.TranslationKey.NEW_PAYMENT_METHOD;
import static com.payu.android.sdk.internal.translation.TranslationKey.PAYMENT_METHOD_AVAILABLE;
import static com.payu.android.sdk.internal.translation.TranslationKey.PAYMENT_METHOD_SELECTED;
import static java.lang.Math.max;

public final class SavedCardsAdapter extends DataSetAdapter implements DeleteViewProvider {

    public final Context context;

    public final Picasso picasso;

    public final EnvironmentRestClient urlResolver;

    public final PaymentCache descriptionProvider;

    public final ViewFactory labelProvider;

    public final Translation translation;

    public SavedCardsAdapter(Context context, Picasso picasso, EnvironmentRestClient urlResolver,
                             PaymentCache descriptionProvider, ViewFactory labelProvider) {
        this.translation = TranslationFactory.getInstance();
        this.context = context;
        this.picasso = picasso;
        this.urlResolver = urlResolver;
        this.descriptionProvider = descriptionProvider;
        this.labelProvider = labelProvider;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PaymentMethodGroupView groupView;

        // Only group views are reused. A new group view gets its own new method view.
        if (convertView instanceof PaymentMethodGroupView) {

            groupView = (PaymentMethodGroupView) convertView;
        } else {

            final PaymentMethodView view = new PaymentMethodView(context, picasso, urlResolver);
            groupView = new PaymentMethodGroupView(context, view);
        }

        final PaymentMethod method = getItemAt(position);
        final PaymentMethodView methodView = groupView.getPaymentMethodView();
        Token token = method.token;
        PaymentMethodDescription description = token.accept(descriptionProvider);
        // isBlik holds the item's isNew flag. It drives the badge and the background color.
        boolean isSelected = method.selected;
        boolean isBlik = method.isNew;

        // Colors are set on every bind, since a recycled view may still carry another item's
        // colors.
        ViewBackgrounds.setBackgroundChecked(
                methodView.bottomSeparatorView,
                new ColorDrawable(PaymentMethodView.titleColor(isSelected))
        );

        ViewBackgrounds.setBackgroundChecked(
                methodView.topSeparatorView,
                new ColorDrawable(PaymentMethodView.titleColor(isSelected))
        );

        ViewBackgrounds.setBackgroundChecked(
                methodView,
                new ColorDrawable(PaymentMethodView.descriptionColor(isSelected, isBlik))
        );

        // The badge text and visibility are reset for every row, since a recycled view may still
        // hold a badge.
        methodView.badgeView.setText(
                isBlik ? methodView.translation.translate(NEW_PAYMENT_METHOD) : ""
        );

        methodView.badgeView.setVisibility(isBlik ? View.VISIBLE : View.INVISIBLE);

        methodView.setTitleAndDescription(
                token.accept(labelProvider),
                description.getDisplayName()
        );
        methodView.loadLogo(description.getImageUri());
        methodView.setActive(method.active);

        // current is the same item as method. The check below compares it with the item one row
        // up.
        final PaymentMethod current = getItemAt(position);
        // Example with selected flags [true, true, false]: row 0 is last because of its position,
        // row 1 is not, and row 2 is because its flag differs from row 1's. max keeps the index at
        // zero or above, although position 0 is already handled by the first test.
        final boolean last = position == 0
                || getItemAt(max(position - 1, 0)).selected != current.selected;

        if (last) {
            // The header text follows the current row's flag, so the selected group gets one title
            // and the available group another.
            final TranslationKey text = current.selected ? PAYMENT_METHOD_SELECTED :
                    PAYMENT_METHOD_AVAILABLE;
            groupView.setHeaderText(translation.translate(text));
        } else {
            // A recycled view may arrive with its header shown, so the header is hidden explicitly
            // here.
            groupView.hideHeader();
        }

        // Reads the header visibility just set above. A selected row shows the separator even
        // without a header.
        groupView.getPaymentMethodView().setTopSeparatorVisibility(
                groupView.header.getVisibility() == View.VISIBLE || method.selected || position == 0
        );

        return groupView;
    }

    @Override
    public final View createDeleteView(final int position, View convertView, ViewGroup parent) {
        // Builds a new view on every call.
        final ImageView imageView = new ImageView(context);
        final TextView textView = new TextView(context);

        // The text starts hidden and the icon visible. The Picasso callback below swaps them, so
        // only one of them shows at a time.
        textView.setVisibility(View.GONE);
        textView.setText(translation.translate(DELETE));
        textView.setTextColor(ColorResources.DELETE_TEXT_COLOR);

        picasso.load(urlResolver.getUrl(REMOVE_ICON.getPath()))
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        // When the icon cannot load, the translated delete text takes its place.
                        imageView.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                    }
                });

        RelativeLayout relativeLayout = new RelativeLayout(context);

        relativeLayout.setBackgroundColor(0xFFEA5735);

        int iconSize = DELETE_ICON.getPx(context);

        //noinspection ResourceType
        new RelativeLayoutBuilder(context, relativeLayout)
                .wrapView(imageView, iconSize, iconSize)
                .setRightMargin(MARGIN_XBIG)
                .addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                .addRule(RelativeLayout.CENTER_VERTICAL)
                .build()

                .wrapView(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setRightMargin(MARGIN_XBIG)
                .addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                .addRule(RelativeLayout.CENTER_VERTICAL)
                .build();

        return relativeLayout;
    }

}
