/*
 * Hands out the PaymentEventBus of a WidgetModule as a Provider: get() forwards to the static
 * proxy, which calls providePaymentEventBus() and throws on a null result.
 */
package com.payu.android.sdk.internal.widget.inject;

import com.payu.android.sdk.payment.PaymentEventBus;

import java.util.Objects;

import javax.inject.Provider;

public final class WidgetModule_ProvidePaymentEventBusFactory implements Provider {
  public final WidgetModule module;

  public WidgetModule_ProvidePaymentEventBusFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public PaymentEventBus get() {
    // No bus is stored here, so whether repeated calls share one instance is decided by the
    // module, not by this factory.
    return proxyProvidePaymentEventBus(module);
  }

  public static WidgetModule_ProvidePaymentEventBusFactory create(WidgetModule module) {
    return new WidgetModule_ProvidePaymentEventBusFactory(module);
  }

  public static PaymentEventBus proxyProvidePaymentEventBus(WidgetModule instance) {
    return Objects.requireNonNull(instance.providePaymentEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
