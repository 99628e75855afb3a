/*
 * Adapts a WidgetModule's providePaymentMethodPresenceNotifier() to the Provider interface. The
 * factory keeps only the module. Each get() goes through the static proxy, which calls the module
 * and throws NullPointerException with the shown message when it returns null.
 */
package com.payu.android.sdk.internal.widget.inject;

import com.payu.android.sdk.payment.event.PaymentMethodPresenceNotifier;

import java.util.Objects;

import javax.inject.Provider;

public final class WidgetModule_ProvidePaymentMethodPresenceNotifierFactory implements Provider {
  public final WidgetModule module;

  public WidgetModule_ProvidePaymentMethodPresenceNotifierFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public PaymentMethodPresenceNotifier get() {
    return proxyProvidePaymentMethodPresenceNotifier(module);
  }

  /**
   * Works like the constructor; the module is not checked here, so a null module fails only on the
   * first get().
   */
  public static WidgetModule_ProvidePaymentMethodPresenceNotifierFactory create(WidgetModule module) {
    return new WidgetModule_ProvidePaymentMethodPresenceNotifierFactory(module);
  }

  public static PaymentMethodPresenceNotifier proxyProvidePaymentMethodPresenceNotifier(
      WidgetModule instance) {
    return Objects.requireNonNull(instance.providePaymentMethodPresenceNotifier(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
