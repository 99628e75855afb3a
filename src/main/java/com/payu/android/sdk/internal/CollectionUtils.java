/*
 * Static helpers over iterables: predicate tests and searches that stop at the first deciding
 * item, and builders that return a new ArrayList and leave their inputs unchanged.
 */
package com.payu.android.sdk.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Returns false for empty input and stops at the first accepted item.
     */
    public static <T> boolean any(Iterable<T> items, Predicate<? super T> predicate) {
        for (T item : items) {
            if (predicate.apply(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for empty input and stops at the first rejected item.
     */
    public static <T> boolean all(Iterable<T> items, Predicate<? super T> predicate) {
        for (T item : items) {
            if (!predicate.apply(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Items after the first match are never tested.
     */
    public static <T> Optional<T> findFirst(Iterable<T> items, Predicate<? super T> predicate) {
        for (T item : items) {
            if (predicate.apply(item)) {
                return Optional.fromNullable(item);
            }
        }
        return Optional.absent();
    }

    /**
     * defaultValue comes back when no item matches.
     */
    public static <T> T find(Iterable<T> items, Predicate<? super T> predicate, T defaultValue) {
        return findFirst(items, predicate).or(defaultValue);
    }

    public static <F, T> List<T> transform(Collection<F> items, Mapper<? super F, T> mapper) {
        return FluentList.from(items).transform(mapper).toList();
    }

    /**
     * Copies the collections in argument order; no arguments gives an empty list.
     */
    @SafeVarargs
    public static <T> List<T> concat(Collection<? extends T>... collections) {
        List<T> all = new ArrayList<>();
        for (Collection<? extends T> collection : collections) {
            all.addAll(collection);
        }
        return all;
    }

    /**
     * The result holds items first, then more in iteration order, e.g. [a, b] and [c] give [a, b,
     * c].
     */
    public static <T> List<T> appendAll(Collection<? extends T> items, Iterable<? extends T> more) {
        List<T> all = new ArrayList<>(items);
        for (T item : more) {
            all.add(item);
        }
        return all;
    }
}
