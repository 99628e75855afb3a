package com.payu.android.sdk.internal.widget.presenter;

import r.a.a;

public class PaymentMethodPresenterFactory {

    public a<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider;

    public a<PaymentMethodPresenter> mPaymentMethodPresenterProvider;

    /**
     * true gives the edit-mode presenter. Each call takes a fresh get() from the chosen field.
     */
    public BasePresenter<PaymentMethodPresenter.PaymentMethodView> createPaymentMethodPresenter(boolean editModeEnabled) {
        return editModeEnabled ? mEditModePaymentMethodPresenterProvider.get() : mPaymentMethodPresenterProvider.get();
    }
}
