package com.payu.android.sdk.internal;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list a fluent chain ends in.
 */
public class ItemList<T> extends ArrayList<T> {
    public ItemList() {
    }

    public ItemList(Collection<? extends T> items) {
        super(items);
    }
}
