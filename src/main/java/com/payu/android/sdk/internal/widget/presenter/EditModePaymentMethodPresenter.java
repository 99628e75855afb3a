/*
 * Presenter variant that skips loading and events: taking a view only tells it to show an absent
 * payment method, and dropping does nothing.
 */
package com.payu.android.sdk.internal.widget.presenter;

public class EditModePaymentMethodPresenter extends BasePresenter<PaymentMethodPresenter.PaymentMethodView> {

    @Override
    public void onLoad() {
        // do nothing on purpose
    }

    @Override
    public void takeView(PaymentMethodPresenter.PaymentMethodView view) {
        // super.takeView is not called, so the view field stays unset and onLoad never runs.
        view.showAbsentPaymentMethod();
    }

    @Override
    public void dropView() {
        // do nothing on purpose
    }
}
