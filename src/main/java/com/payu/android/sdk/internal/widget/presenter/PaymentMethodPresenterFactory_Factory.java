/*
 * Builds PaymentMethodPresenterFactory objects from two presenter providers. get creates an empty
 * factory and fills both provider fields through the members injector's static setters, while
 * create wraps the providers in a new factory provider. newPaymentMethodPresenterFactory returns a
 * bare factory with neither provider set, so callers must inject both before creating presenters.
 */
package com.payu.android.sdk.internal.widget.presenter;

import javax.inject.Provider;

public final class PaymentMethodPresenterFactory_Factory implements Provider<PaymentMethodPresenterFactory> {
  public final Provider<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider;

  public final Provider<PaymentMethodPresenter> mPaymentMethodPresenterProvider;

  public PaymentMethodPresenterFactory_Factory(
      Provider<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider,
      Provider<PaymentMethodPresenter> mPaymentMethodPresenterProvider) {
    this.mEditModePaymentMethodPresenterProvider = mEditModePaymentMethodPresenterProvider;
    this.mPaymentMethodPresenterProvider = mPaymentMethodPresenterProvider;
  }

  @Override
  public PaymentMethodPresenterFactory get() {
    // The no-argument constructor leaves both provider fields null; the two inject calls below are
    // what make createPaymentMethodPresenter usable.
    PaymentMethodPresenterFactory instance = new PaymentMethodPresenterFactory();
    PaymentMethodPresenterFactory_MembersInjector.injectMEditModePaymentMethodPresenterProvider(instance, mEditModePaymentMethodPresenterProvider);
    PaymentMethodPresenterFactory_MembersInjector.injectMPaymentMethodPresenterProvider(instance, mPaymentMethodPresenterProvider);
    return instance;
  }

  public static PaymentMethodPresenterFactory_Factory create(
      Provider<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider,
      Provider<PaymentMethodPresenter> mPaymentMethodPresenterProvider) {
    return new PaymentMethodPresenterFactory_Factory(mEditModePaymentMethodPresenterProvider, mPaymentMethodPresenterProvider);
  }

  /**
   * No providers are assigned here; the caller has to run injection on the result itself.
   */
  public static PaymentMethodPresenterFactory newPaymentMethodPresenterFactory() {
    return new PaymentMethodPresenterFactory();
  }
}
