/*
 * Keeps the attached view in a shared field; takeView stores it before calling onLoad, so
 * subclasses can use it there, and dropView clears it to null.
 */
package com.payu.android.sdk.internal.widget.presenter;

public abstract class BasePresenter<T> implements Presenter<T> {

    public T view;

    @Override
    public void dropView() {
        view = null;
    }

    public boolean hasView() {
        return view != null;
    }

    @Override
    public void takeView(T view) {
        this.view = view;
        onLoad();
    }

    @Override
    public void onLoad() {
    }
}
