/*
 * Store that turns a list of Pbl entries into payment methods with fixed flags, copying each
 * entry's active state. setItems replaces the whole contents at once.
 */
package com.payu.android.sdk.internal;

import java.util.List;

public final class SimpleItemStore extends ItemStore2 {

    public final ItemMapper mapper;

    public SimpleItemStore() {
        mapper = new ItemMapper();
    }

    public static final class ItemMapper implements Mapper<Pbl, PaymentMethod> {

        private ItemMapper() {
        }

        @Override
        public final PaymentMethod apply(final Pbl input) {
            return new PaymentMethod(input, false, true, false, input.isActive());
        }
    }

    public final void setItems(List<Pbl> pbls) {
        // The old items go first. Observers are told once, after the new list is in place, and an
        // empty list reports invalidated.
        clear();

        List<PaymentMethod> items = FluentList.from(pbls)
                .transform(mapper)
                .toList();

        addItems(items);
        notifyItemsChanged();
    }

}
