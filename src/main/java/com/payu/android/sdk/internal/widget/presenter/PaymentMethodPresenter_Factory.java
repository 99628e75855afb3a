/*
 * Provides PaymentMethodPresenter instances. On every call, get pulls a PaymentService and a
 * PaymentEventBus from their providers and passes them to a new presenter. Each get therefore
 * returns a distinct presenter holding whatever the providers hand out at that moment.
 */
package com.payu.android.sdk.internal.widget.presenter;

import com.payu.android.sdk.payment.PaymentEventBus;
import com.payu.android.sdk.payment.PaymentService;

import javax.inject.Provider;

public final class PaymentMethodPresenter_Factory implements Provider<PaymentMethodPresenter> {
  public final Provider<PaymentService> paymentServiceProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public PaymentMethodPresenter_Factory(
      Provider<PaymentService> paymentServiceProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
  }

  @Override
  public PaymentMethodPresenter get() {
    // Argument order matches the presenter constructor: the service first, then the event bus.
    return new PaymentMethodPresenter(paymentServiceProvider.get(), paymentEventBusProvider.get());
  }

  public static PaymentMethodPresenter_Factory create(
      Provider<PaymentService> paymentServiceProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    return new PaymentMethodPresenter_Factory(paymentServiceProvider, paymentEventBusProvider);
  }

  /**
   * Builds a presenter from dependencies the caller already holds, without going through the
   * providers.
   */
  public static PaymentMethodPresenter newPaymentMethodPresenter(PaymentService paymentService, PaymentEventBus paymentEventBus) {
    return new PaymentMethodPresenter(paymentService, paymentEventBus);
  }
}
