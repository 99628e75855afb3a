package com.payu.android.sdk.internal.widget.presenter;

import com.payu.android.sdk.payment.PaymentEventBus;
import com.payu.android.sdk.payment.PaymentService;

import r.a.a;

public final class PaymentMethodPresenter_Factory implements a<PaymentMethodPresenter> {
  public final a<PaymentService> paymentServiceProvider;

  public final a<PaymentEventBus> paymentEventBusProvider;

  public PaymentMethodPresenter_Factory(
      a<PaymentService> paymentServiceProvider,
      a<PaymentEventBus> paymentEventBusProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
  }

  /**
   * Calls get() on both fields each time, so every call builds a new presenter. The service goes
   * first, to match the constructor's parameter order.
   */
  @Override
  public PaymentMethodPresenter get() {
    return new PaymentMethodPresenter(paymentServiceProvider.get(), paymentEventBusProvider.get());
  }

  public static PaymentMethodPresenter_Factory create(
      a<PaymentService> paymentServiceProvider,
      a<PaymentEventBus> paymentEventBusProvider) {
    return new PaymentMethodPresenter_Factory(paymentServiceProvider, paymentEventBusProvider);
  }

  /**
   * Uses the given objects directly instead of the stored fields.
   */
  public static PaymentMethodPresenter newPaymentMethodPresenter(PaymentService paymentService, PaymentEventBus paymentEventBus) {
    return new PaymentMethodPresenter(paymentService, paymentEventBus);
  }
}
