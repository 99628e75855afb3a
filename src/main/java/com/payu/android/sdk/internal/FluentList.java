/*
 * Each step copies the kept or mapped items into a new list and returns a new FluentList, so
 * earlier links of a chain stay unchanged. from copies the source once and treats null as empty.
 * Chains end in toList or toSortedList, which copy the items into an ItemList.
 */
package com.payu.android.sdk.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A chain of filter and transform steps over a snapshot of an iterable.
 */
public class FluentList<T> {
    public final List<T> items;

    /**
     * Stores the given list without copying it.
     */
    FluentList(List<T> items) {
        this.items = items;
    }

    public static <T> FluentList<T> from(Iterable<? extends T> source) {
        List<T> items = new ArrayList<>();
        if (source != null) {
            for (T item : source) {
                items.add(item);
            }
        }
        return new FluentList<>(items);
    }

    public FluentList<T> filter(Predicate<? super T> predicate) {
        List<T> kept = new ArrayList<>();
        for (T item : items) {
            if (predicate.apply(item)) {
                kept.add(item);
            }
        }
        return new FluentList<>(kept);
    }

    /**
     * Keeps the instances of the given type, cast to it; null items are dropped because
     * isInstance(null) is false.
     */
    public <S> FluentList<S> filter(Class<S> type) {
        List<S> kept = new ArrayList<>();
        for (T item : items) {
            if (type.isInstance(item)) {
                kept.add(type.cast(item));
            }
        }
        return new FluentList<>(kept);
    }

    /**
     * Eager: the mapper runs once per item, in order, when this is called.
     */
    public <V> FluentList<V> transform(Mapper<? super T, V> mapper) {
        List<V> mapped = new ArrayList<>();
        for (T item : items) {
            mapped.add(mapper.apply(item));
        }
        return new FluentList<>(mapped);
    }

    public <V> FluentList<V> map(Mapper<? super T, V> mapper) {
        return transform(mapper);
    }

    /**
     * Sorts a copy, so items keeps its order. Collections.sort is stable: with ItemSorter, two
     * unselected active methods stay in their original order.
     */
    public ItemList<T> toSortedList(Comparator<? super T> comparator) {
        ItemList<T> sorted = toList();
        Collections.sort(sorted, comparator);
        return sorted;
    }

    public ItemList<T> toList() {
        return new ItemList<>(items);
    }
}
