/*
 * Swipe-dismiss callback for the saved-methods list. It decides which rows may be swiped away,
 * then maps the swiped positions to tokens through the adapter and hands them to the owning view,
 * which queues them for delayed removal.
 */
package com.payu.android.sdk.internal;

import java.util.List;

public final class PaymentMethodSelection implements DismissCallback {
    public final SavedPaymentMethodsView owner;

    public PaymentMethodSelection(SavedPaymentMethodsView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isSelectable(int position) {
        return SavedPaymentMethodsView.canRemoveItems(owner)
                && position < SavedPaymentMethodsView.getAdapter(owner).getCount()
                && ((!owner.isPayuUser() && SavedPaymentMethodsView
                    .getAdapter(owner).getItemAt(position).removable) || (SavedPaymentMethodsView.isRemovable(owner, position)));
    }

    @Override
    public final void deleteSelected(List<Integer> list) {
        SavedCardsAdapter adapter = SavedPaymentMethodsView.getAdapter(owner);

        List<Token> items = FluentList.from(list)
                .transform(new AdapterSelectionCallback(adapter))
                .toList();

        SavedPaymentMethodsView.addWaitingRemovalsTo(owner, items);
    }
}
