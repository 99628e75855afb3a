/*
 * Adapter that shows each payment method as a PaymentMethodView. Each view is filled from the
 * token's description and label, its logo and its active state. A row is recycled when the list
 * hands back a PaymentMethodView.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.payu.android.sdk.payment.model.PaymentMethodDescription;
import com.squareup.picasso.Picasso;

public final class PaymentMethodAdapter extends DataSetAdapter {

    public final Context context;

    public final Picasso picasso;

    public final EnvironmentRestClient urlResolver;

    public final PaymentCache descriptionProvider;

    public final ViewFactory labelProvider;

    public PaymentMethodAdapter(Context context, Picasso picasso, EnvironmentRestClient urlResolver,
                                PaymentCache descriptionProvider, ViewFactory labelProvider) {
        this.context = context;
        this.picasso = picasso;
        this.urlResolver = urlResolver;
        this.descriptionProvider = descriptionProvider;
        this.labelProvider = labelProvider;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PaymentMethodView view;

        // Only a view of the right type is reused. Any other convertView, including null, leads to
        // a new view.
        if (convertView instanceof PaymentMethodView) {
            view = (PaymentMethodView) convertView;
        } else {
            view = new PaymentMethodView(this.context, picasso, urlResolver);
        }

        final PaymentMethod method = getItemAt(position);
        Token token = method.token;
        // The description and the label each come from a visitor that the token accepts, so each
        // kind of token decides its own lookup.
        PaymentMethodDescription description = token.accept(descriptionProvider);

        view.setTitleAndDescription(
                token.accept(labelProvider),
                description.getDisplayName()
        );
        view.loadLogo(description.getImageUri());
        view.setActive(method.active);
        // Only the first row shows its top separator, which gives a single line above the list.
        view.setTopSeparatorVisibility(position == 0);

        return view;
    }

}
