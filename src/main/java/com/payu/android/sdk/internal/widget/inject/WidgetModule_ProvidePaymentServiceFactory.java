/*
 * Provides the PaymentService of a WidgetModule: get() calls the static proxy, which invokes
 * providePaymentService() and throws NullPointerException with the shown message if the module
 * yields null.
 */
package com.payu.android.sdk.internal.widget.inject;

import com.payu.android.sdk.payment.PaymentService;

import java.util.Objects;

import javax.inject.Provider;

public final class WidgetModule_ProvidePaymentServiceFactory implements Provider {
  public final WidgetModule module;

  public WidgetModule_ProvidePaymentServiceFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public PaymentService get() {
    return proxyProvidePaymentService(module);
  }

  /**
   * Equivalent to the constructor; neither checks the module, so a null module shows up only when
   * get() runs.
   */
  public static WidgetModule_ProvidePaymentServiceFactory create(WidgetModule module) {
    return new WidgetModule_ProvidePaymentServiceFactory(module);
  }

  public static PaymentService proxyProvidePaymentService(WidgetModule instance) {
    return Objects.requireNonNull(instance.providePaymentService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
