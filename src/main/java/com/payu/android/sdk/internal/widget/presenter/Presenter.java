package com.payu.android.sdk.internal.widget.presenter;

/**
 * A presenter that a view attaches to and detaches from.
 */
public interface Presenter<T> {
    void takeView(T view);

    void dropView();

    void onLoad();
}
