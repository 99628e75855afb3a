/*
 * Base list adapter that reads payment methods from an ItemStore2. An inner observer relays that
 * store's change and invalidation signals to the list.
 */
package com.payu.android.sdk.internal;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class DataSetAdapter extends BaseAdapter {

    public final ChangeObserver observer = new ChangeObserver();

    public ItemStore2 dataSource;

    /**
     * Needs a data source to be set, and throws for positions outside the store's current list.
     */
    public final PaymentMethod getItemAt(int position) {
        List<PaymentMethod> items = dataSource.getItems();
        return items.get(position);
    }

    @Override
    public int getCount() {

        // Without a data source, the list shows as empty instead of failing.
        if (dataSource == null) {
            return 0;
        }

        List<PaymentMethod> items = dataSource.getItems();
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public final void setDataSource(ItemStore2 dataSource) {

        // Returning here keeps the observer from being registered twice, which DataSetObservable
        // rejects with an exception.
        if (dataSource == this.dataSource) {
            return;
        }

        // The old store is detached first, so its later changes stop refreshing this adapter.
        if (this.dataSource != null) {
            this.dataSource.observable.unregisterObserver(observer);
        }

        this.dataSource = dataSource;
        notifyDataSetChanged();

        // Registration follows the refresh, so only later store changes arrive through the
        // observer.
        this.dataSource.observable.registerObserver(observer);
    }

    public final class ChangeObserver extends DataSetObserver {

        private ChangeObserver() {
        }

        @Override
        public final void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public final void onInvalidated() {
            notifyDataSetInvalidated();
        }

    }

}
