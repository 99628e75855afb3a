package com.payu.android.sdk.internal.widget.presenter;

import r.a.a;

public final class PaymentMethodPresenterFactory_Factory implements a<PaymentMethodPresenterFactory> {
  public final a<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider;

  public final a<PaymentMethodPresenter> mPaymentMethodPresenterProvider;

  public PaymentMethodPresenterFactory_Factory(
      a<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider,
      a<PaymentMethodPresenter> mPaymentMethodPresenterProvider) {
    this.mEditModePaymentMethodPresenterProvider = mEditModePaymentMethodPresenterProvider;
    this.mPaymentMethodPresenterProvider = mPaymentMethodPresenterProvider;
  }

  /**
   * Builds a new factory and fills both fields through the static MembersInjector methods.
   */
  @Override
  public PaymentMethodPresenterFactory get() {
    PaymentMethodPresenterFactory instance = new PaymentMethodPresenterFactory();
    PaymentMethodPresenterFactory_MembersInjector.injectMEditModePaymentMethodPresenterProvider(instance, mEditModePaymentMethodPresenterProvider);
    PaymentMethodPresenterFactory_MembersInjector.injectMPaymentMethodPresenterProvider(instance, mPaymentMethodPresenterProvider);
    return instance;
  }

  public static PaymentMethodPresenterFactory_Factory create(
      a<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider,
      a<PaymentMethodPresenter> mPaymentMethodPresenterProvider) {
    return new PaymentMethodPresenterFactory_Factory(mEditModePaymentMethodPresenterProvider, mPaymentMethodPresenterProvider);
  }

  /**
   * The returned factory has both provider fields unset (null). createPaymentMethodPresenter would
   * fail until they are assigned.
   */
  public static PaymentMethodPresenterFactory newPaymentMethodPresenterFactory() {
    return new PaymentMethodPresenterFactory();
  }
}
