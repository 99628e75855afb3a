/*
 * Drives a payment method view from the payment service and the event bus. takeView stores the
 * view, and through BasePresenter that triggers onLoad, which requests the selected method and
 * shows progress; the presenter then registers for events. Results arrive as events and choose
 * between showing the method and showing it absent. While no view is attached, the view field
 * holds a no-op placeholder instead of null, so onLoad and the event handlers call it without
 * checks.
 */
package com.payu.android.sdk.internal.widget.presenter;

import com.payu.android.sdk.payment.PaymentEventBus;
import com.payu.android.sdk.payment.PaymentService;
import com.payu.android.sdk.payment.event.SelectedPaymentMethodChangedEvent;
import com.payu.android.sdk.payment.event.SelectedPaymentMethodErrorEvent;
import com.payu.android.sdk.payment.event.SelectedPaymentMethodInternalResultEvent;
import com.payu.android.sdk.payment.model.PaymentMethodViewModel;

public class PaymentMethodPresenter extends BasePresenter<PaymentMethodPresenter.PaymentMethodView> {

    public PaymentEventBus mPaymentEventBus;

    public PaymentService mPaymentService;

    public interface PaymentMethodView {
        void showPaymentMethod(PaymentMethodViewModel paymentMethod);


        void showAbsentPaymentMethod();

        void showProgress();

        /**
         * No-op view installed at construction and after dropView, so calls made while detached
         * are ignored.
         */
        PaymentMethodView EMPTY_PAYMENT_METHOD_VIEW = new PaymentMethodView() {
            @Override
            public void showPaymentMethod(PaymentMethodViewModel paymentMethod) {

            }

            @Override
            public void showAbsentPaymentMethod() {

            }

            @Override
            public void showProgress() {

            }
        };

    }

    public PaymentMethodPresenter(PaymentService paymentService,
                                  PaymentEventBus paymentEventBus) {
        mPaymentEventBus = paymentEventBus;
        mPaymentService = paymentService;

        this.view = PaymentMethodView.EMPTY_PAYMENT_METHOD_VIEW;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        mPaymentService.retrieveSelectedPaymentMethod();
        view.showProgress();
    }

    @Override
    public void takeView(PaymentMethodView view) {
        super.takeView(view);
        mPaymentEventBus.register(this);
    }

    @Override
    public void dropView() {
        super.dropView();
        // The base dropView sets the field to null; putting the placeholder back keeps an event
        // that still arrives from reaching a null view.
        view = PaymentMethodView.EMPTY_PAYMENT_METHOD_VIEW;
        mPaymentEventBus.unregister(this);
    }

    public void onPaymentProcessEventMainThread(SelectedPaymentMethodInternalResultEvent event) {
        PaymentMethodViewModel paymentMethodViewModel = event.getPaymentMethodViewModel();
        // A result with no view model is treated the same as an error, showing the method as
        // absent.
        if (paymentMethodViewModel != null) {
            view.showPaymentMethod(paymentMethodViewModel);
        } else {
            view.showAbsentPaymentMethod();
        }
    }

    public void onPaymentProcessEventMainThread(SelectedPaymentMethodErrorEvent event) {
        view.showAbsentPaymentMethod();
    }

    /**
     * A change shows progress and asks the service again; the view is updated once a later result
     * or error event comes in.
     */
    public void onPaymentProcessEventMainThread(SelectedPaymentMethodChangedEvent event) {
        view.showProgress();
        mPaymentService.retrieveSelectedPaymentMethod();
    }
}
