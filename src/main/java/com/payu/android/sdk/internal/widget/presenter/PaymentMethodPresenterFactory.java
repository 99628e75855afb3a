/*
 * Chooses which presenter a payment method view gets. With editModeEnabled true it asks the
 * edit-mode provider, and otherwise the regular one, so each call goes back to a provider.
 */
package com.payu.android.sdk.internal.widget.presenter;

import javax.inject.Provider;

public class PaymentMethodPresenterFactory {

    /**
     * Both providers must be injected before createPaymentMethodPresenter is called, or get() is
     * invoked on null.
     */
    public Provider<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider;

    public Provider<PaymentMethodPresenter> mPaymentMethodPresenterProvider;

    public BasePresenter<PaymentMethodPresenter.PaymentMethodView> createPaymentMethodPresenter(boolean editModeEnabled) {
        return editModeEnabled ? mEditModePaymentMethodPresenterProvider.get() : mPaymentMethodPresenterProvider.get();
    }
}
