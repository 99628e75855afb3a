/*
 * Builds the BasePresenter for PaymentMethodView from a WidgetModule plus a provider of
 * PaymentMethodPresenterFactory. On each get() the factory pulls a PaymentMethodPresenterFactory
 * from that provider, passes it to the module's providePaymentMethodViewBinder() and rejects a
 * null result. The presenter factory dependency is therefore resolved at get() time, not when this
 * object is created.
 */
package com.payu.android.sdk.internal.widget.inject;

import com.payu.android.sdk.internal.widget.presenter.BasePresenter;
import com.payu.android.sdk.internal.widget.presenter.PaymentMethodPresenter;
import com.payu.android.sdk.internal.widget.presenter.PaymentMethodPresenterFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class WidgetModule_ProvidePaymentMethodViewBinderFactory implements Provider {
  public final WidgetModule module;

  /**
   * Queried on every get(); its own scoping decides whether the same PaymentMethodPresenterFactory
   * comes back each time.
   */
  public final Provider<PaymentMethodPresenterFactory> paymentMethodPresenterFactoryProvider;

  public WidgetModule_ProvidePaymentMethodViewBinderFactory(WidgetModule module,
      Provider<PaymentMethodPresenterFactory> paymentMethodPresenterFactoryProvider) {
    this.module = module;
    this.paymentMethodPresenterFactoryProvider = paymentMethodPresenterFactoryProvider;
  }

  @Override
  public BasePresenter<PaymentMethodPresenter.PaymentMethodView> get() {
    return proxyProvidePaymentMethodViewBinder(module, paymentMethodPresenterFactoryProvider.get());
  }

  public static WidgetModule_ProvidePaymentMethodViewBinderFactory create(WidgetModule module,
      Provider<PaymentMethodPresenterFactory> paymentMethodPresenterFactoryProvider) {
    return new WidgetModule_ProvidePaymentMethodViewBinderFactory(module, paymentMethodPresenterFactoryProvider);
  }

  /**
   * Takes a presenter factory that is already resolved, so a caller can supply one directly; a
   * null presenter from the module throws NullPointerException.
   */
  public static BasePresenter<PaymentMethodPresenter.PaymentMethodView> proxyProvidePaymentMethodViewBinder(
      WidgetModule instance, PaymentMethodPresenterFactory paymentMethodPresenterFactory) {
    return Objects.requireNonNull(instance.providePaymentMethodViewBinder(paymentMethodPresenterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
