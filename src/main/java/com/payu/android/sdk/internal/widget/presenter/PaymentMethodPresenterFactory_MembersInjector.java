package com.payu.android.sdk.internal.widget.presenter;

import o.b;

import r.a.a;

/**
 * Assigns the two provider fields of an existing PaymentMethodPresenterFactory.
 */
public final class PaymentMethodPresenterFactory_MembersInjector implements b<PaymentMethodPresenterFactory> {
  public final a<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider;

  public final a<PaymentMethodPresenter> mPaymentMethodPresenterProvider;

  public PaymentMethodPresenterFactory_MembersInjector(
      a<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider,
      a<PaymentMethodPresenter> mPaymentMethodPresenterProvider) {
    this.mEditModePaymentMethodPresenterProvider = mEditModePaymentMethodPresenterProvider;
    this.mPaymentMethodPresenterProvider = mPaymentMethodPresenterProvider;
  }

  /**
   * Overwrites both fields on the given instance, including any that are already set.
   */
  @Override
  public void injectMembers(PaymentMethodPresenterFactory instance) {
    injectMEditModePaymentMethodPresenterProvider(instance, mEditModePaymentMethodPresenterProvider);
    injectMPaymentMethodPresenterProvider(instance, mPaymentMethodPresenterProvider);
  }

  public static b<PaymentMethodPresenterFactory> create(
      a<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider,
      a<PaymentMethodPresenter> mPaymentMethodPresenterProvider) {
    return new PaymentMethodPresenterFactory_MembersInjector(mEditModePaymentMethodPresenterProvider, mPaymentMethodPresenterProvider);
  }

  /**
   * Static, so PaymentMethodPresenterFactory_Factory.get() can call it without an injector
   * instance.
   */
  public static void injectMEditModePaymentMethodPresenterProvider(PaymentMethodPresenterFactory instance, a<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider) {
    instance.mEditModePaymentMethodPresenterProvider = mEditModePaymentMethodPresenterProvider;
  }

  public static void injectMPaymentMethodPresenterProvider(PaymentMethodPresenterFactory instance, a<PaymentMethodPresenter> mPaymentMethodPresenterProvider) {
    instance.mPaymentMethodPresenterProvider = mPaymentMethodPresenterProvider;
  }
}
