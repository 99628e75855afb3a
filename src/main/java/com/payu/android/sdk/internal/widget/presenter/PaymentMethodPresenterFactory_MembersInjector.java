/*
 * Sets the two provider fields of an existing PaymentMethodPresenterFactory. injectMembers applies
 * both stored providers through the static helpers. The factory provider in this package calls the
 * same helpers directly with its own providers, so the field assignment lives in one place. The
 * providers themselves are stored rather than their instances, so each later
 * createPaymentMethodPresenter call asks its provider again.
 */
package com.payu.android.sdk.internal.widget.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodPresenterFactory_MembersInjector implements MembersInjector<PaymentMethodPresenterFactory> {
  public final Provider<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider;

  public final Provider<PaymentMethodPresenter> mPaymentMethodPresenterProvider;

  public PaymentMethodPresenterFactory_MembersInjector(
      Provider<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider,
      Provider<PaymentMethodPresenter> mPaymentMethodPresenterProvider) {
    this.mEditModePaymentMethodPresenterProvider = mEditModePaymentMethodPresenterProvider;
    this.mPaymentMethodPresenterProvider = mPaymentMethodPresenterProvider;
  }

  @Override
  public void injectMembers(PaymentMethodPresenterFactory instance) {
    injectMEditModePaymentMethodPresenterProvider(instance, mEditModePaymentMethodPresenterProvider);
    injectMPaymentMethodPresenterProvider(instance, mPaymentMethodPresenterProvider);
  }

  /**
   * Returned as the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<PaymentMethodPresenterFactory> create(
      Provider<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider,
      Provider<PaymentMethodPresenter> mPaymentMethodPresenterProvider) {
    return new PaymentMethodPresenterFactory_MembersInjector(mEditModePaymentMethodPresenterProvider, mPaymentMethodPresenterProvider);
  }

  /**
   * A plain field write; passing null here leaves the factory unable to create edit-mode
   * presenters.
   */
  public static void injectMEditModePaymentMethodPresenterProvider(PaymentMethodPresenterFactory instance, Provider<EditModePaymentMethodPresenter> mEditModePaymentMethodPresenterProvider) {
    instance.mEditModePaymentMethodPresenterProvider = mEditModePaymentMethodPresenterProvider;
  }

  /**
   * Same as above for the regular presenter provider; a null value only shows up when a
   * non-edit-mode presenter is requested.
   */
  public static void injectMPaymentMethodPresenterProvider(PaymentMethodPresenterFactory instance, Provider<PaymentMethodPresenter> mPaymentMethodPresenterProvider) {
    instance.mPaymentMethodPresenterProvider = mPaymentMethodPresenterProvider;
  }
}
