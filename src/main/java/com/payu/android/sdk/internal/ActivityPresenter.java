package com.payu.android.sdk.internal;

/**
 * Styles a screen or a view. Implementations override the step they need; attach goes through
 * apply to customize.
 */
public interface ActivityPresenter<T> {
    default void attach(T target) {
        apply(target);
    }

    default void apply(T target) {
        customize(target);
    }

    default void customize(T target) {
        setupView(target);
    }

    default void setupView(T target) {
    }
}
