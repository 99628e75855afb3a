/*
 * Creates new ArrayLists, either empty or copied from a collection.
 */
package com.payu.android.sdk.internal;

import java.util.ArrayList;
import java.util.Collection;

public final class ListFactory {
    private ListFactory() {
    }

    public static <T> ArrayList<T> newList() {
        return new ArrayList<>();
    }

    public static <T> ArrayList<T> newList(Collection<? extends T> items) {
        // A null collection yields an empty list rather than throwing.
        return items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }
}
