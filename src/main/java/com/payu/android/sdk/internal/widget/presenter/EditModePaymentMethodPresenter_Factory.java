/*
 * Supplies EditModePaymentMethodPresenter instances. get and newEditModePaymentMethodPresenter
 * each build a new presenter with no dependencies, while create returns the single shared
 * INSTANCE.
 */
package com.payu.android.sdk.internal.widget.presenter;

import javax.inject.Provider;

public final class EditModePaymentMethodPresenter_Factory implements Provider<EditModePaymentMethodPresenter> {
  @Override
  public EditModePaymentMethodPresenter get() {
    return new EditModePaymentMethodPresenter();
  }

  public static EditModePaymentMethodPresenter_Factory create() {
    return INSTANCE;
  }

  /**
   * Set during static initialization, which runs before any static method is called from outside
   * the class, so create never returns null.
   */
  public static final EditModePaymentMethodPresenter_Factory INSTANCE = new EditModePaymentMethodPresenter_Factory();

  public static EditModePaymentMethodPresenter newEditModePaymentMethodPresenter() {
    return new EditModePaymentMethodPresenter();
  }
}
