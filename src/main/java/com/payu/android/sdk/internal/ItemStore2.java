/*
 * A mutable list of payment methods, paired with a DataSetObservable that adapters register on.
 * clear and addItems change the list without notifying, so callers finish with notifyItemsChanged.
 */
package com.payu.android.sdk.internal;

import com.google.common.collect.ImmutableList;

import android.database.DataSetObservable;

import java.util.List;

public class ItemStore2 {

    public final List<PaymentMethod> items;

    public final DataSetObservable observable;

    public ItemStore2() {
        this.items = ListUtils.newArrayList();
        this.observable = new DataSetObservable();
    }

    public List<PaymentMethod> getItems() {
        // Returns a copy, so callers cannot change the store through it.
        return ImmutableList.copyOf(items);
    }

    public boolean isEmpty2() {
        return items.isEmpty();
    }

    public final void clear() {
        items.clear();
    }

    public final void notifyItemsChanged() {
        // An empty list reports invalidated rather than changed. DataSetAdapter passes this on as
        // notifyDataSetInvalidated.
        if (items.isEmpty()) {
            observable.notifyInvalidated();
        } else {
            observable.notifyChanged();
        }
    }

    public final void addItems(List<PaymentMethod> items) {
        this.items.addAll(items);
    }

}
