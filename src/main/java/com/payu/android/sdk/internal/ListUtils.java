/*
 * Builds new, resizable ArrayLists from nothing, a collection, varargs, an iterable or an
 * iterator. Each result is independent of its source.
 */
package com.payu.android.sdk.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    public static <T> ArrayList<T> newArrayList(Collection<? extends T> items) {
        // Unlike ListFactory.newList, a null collection throws NullPointerException here.
        return new ArrayList<>(items);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // Copying the Arrays.asList view gives a resizable list that no longer shares the argument
        // array.
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> List<T> asList(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /**
     * Drains the iterator, which is exhausted afterwards.
     */
    public static <T> List<T> toList(Iterator<T> iterator) {
        List<T> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
