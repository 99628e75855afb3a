/*
 * An immutable holder that is either absent or wraps one non-null value. For no value, the
 * factories return the shared ABSENT. of, fromNullable and transform decide presence when an
 * instance is made, and get, or and orNull read it back.
 */
package com.payu.android.sdk.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A value that may be absent. Offers both the absent/fromNullable/or names and the
 * empty/ofNullable/map names that the SDK's files use.
 */
public final class Optional<T> implements java.io.Serializable {
    /**
     * Sharing one instance is sound because the cast in absent() applies to an object that holds
     * no value of any type.
     */
    private static final Optional<Object> ABSENT = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> absent() {
        return (Optional<T>) ABSENT;
    }

    public static <T> Optional<T> empty() {
        return absent();
    }

    public static <T> Optional<T> of(T value) {
        // Null is rejected with a NullPointerException from Preconditions2. Use fromNullable when
        // null should mean absent.
        return new Optional<>(Preconditions2.checkNotNull(value));
    }

    public static <T> Optional<T> fromNullable(T value) {
        return value == null ? Optional.<T>absent() : new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return fromNullable(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> presentInstances(Iterable<?> optionals) {
        List<T> present = new ArrayList<>();
        for (Object optional : optionals) {
            if (((Optional<T>) optional).isPresent()) {
                present.add(((Optional<T>) optional).get());
            }
        }
        return present;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }

    public T or(T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * When this is absent, secondChoice is returned as it is, and it may itself be absent.
     */
    public Optional<T> or(Optional<? extends T> secondChoice) {
        @SuppressWarnings("unchecked")
        Optional<T> chosen = (Optional<T>) (value != null ? this : secondChoice);
        return chosen;
    }

    public T orNull() {
        return value;
    }

    public <V> Optional<V> transform(Mapper<? super T, V> mapper) {
        // The mapper runs only on a present value, and a null result becomes absent. For example,
        // Optional.of("a") with a mapper returning null gives absent().
        return value == null ? Optional.<V>absent() : Optional.fromNullable(mapper.apply(value));
    }

    public <V> Optional<V> map(Mapper<? super T, V> mapper) {
        return transform(mapper);
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares the wrapped values, so any two absent optionals are equal. This agrees
        // with hashCode giving 0 when absent.
        return other instanceof Optional && ObjectUtils.equal(value, ((Optional<?>) other).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value == null ? "Optional.absent()" : "Optional.of(" + value + ")";
    }
}
