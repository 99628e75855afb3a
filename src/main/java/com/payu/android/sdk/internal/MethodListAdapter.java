/*
 * Wraps another BaseAdapter and passes count, items, ids and views straight through. It relays the
 * inner adapter's change and invalidation notices to its own observers, so a list bound to this
 * wrapper refreshes when the inner adapter changes. Selectability and deletions go to the optional
 * dismissCallback.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The saved methods list's adapter: shows the methods adapter's rows and lets rows be swiped away
 * through its dismiss callback.
 */
public class MethodListAdapter extends BaseAdapter implements DismissCallback {
    public final BaseAdapter adapter;
    public final ViewConfiguration pendingDismissals;
    public final int dismissAnimator;
    public DismissCallback dismissCallback;

    public MethodListAdapter(BaseAdapter adapter, Context context) {
        this.adapter = adapter;
        this.pendingDismissals = ViewConfiguration.get(context);
        // The system's short animation duration, in milliseconds.
        this.dismissAnimator = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Without this relay, observers of the wrapper would never hear about changes made through
        // the inner adapter.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return adapter.getView(position, convertView, parent);
    }

    @Override
    public boolean isSelectable(int position) {
        // With no callback set, no row is selectable.
        return dismissCallback != null && dismissCallback.isSelectable(position);
    }

    @Override
    public void deleteSelected(List<Integer> positions) {
        // With no callback set, the deletion is dropped.
        if (dismissCallback != null) {
            dismissCallback.deleteSelected(positions);
        }
    }
}
