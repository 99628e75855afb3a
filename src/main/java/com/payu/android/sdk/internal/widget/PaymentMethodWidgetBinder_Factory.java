/*
 * Supplies PaymentMethodWidgetBinder instances through a javax.inject Provider. Each get call
 * builds a new binder, fetching the translation and notifier right away. Picasso is wrapped in
 * DoubleCheck.lazy, so it is requested from its provider only when the binder first needs it, then
 * reused by that binder. The static create method builds the factory, and
 * newPaymentMethodWidgetBinder builds a binder from values that are already resolved.
 */
package com.payu.android.sdk.internal.widget;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.payment.event.PaymentMethodPresenceNotifier;
import com.squareup.picasso.Picasso;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PaymentMethodWidgetBinder_Factory implements Provider<PaymentMethodWidgetBinder> {
  public final Provider<Picasso> picassoProvider;

  public final Provider<Translation> translationProvider;

  public final Provider<PaymentMethodPresenceNotifier> paymentMethodPresenceNotifierProvider;

  public PaymentMethodWidgetBinder_Factory(Provider<Picasso> picassoProvider, Provider<Translation> translationProvider, Provider<PaymentMethodPresenceNotifier> paymentMethodPresenceNotifierProvider) {  
    this.picassoProvider = picassoProvider;
    this.translationProvider = translationProvider;
    this.paymentMethodPresenceNotifierProvider = paymentMethodPresenceNotifierProvider;
  }

  @Override public PaymentMethodWidgetBinder get() {  
    // A new lazy wrapper is made per binder, so lazy Picasso instances are not shared between
    // binders.
    return new PaymentMethodWidgetBinder(DoubleCheck.lazy(picassoProvider), translationProvider.get(), paymentMethodPresenceNotifierProvider.get());
  }

  public static PaymentMethodWidgetBinder_Factory create(Provider<Picasso> picassoProvider, Provider<Translation> translationProvider, Provider<PaymentMethodPresenceNotifier> paymentMethodPresenceNotifierProvider) {  
    return new PaymentMethodWidgetBinder_Factory(picassoProvider, translationProvider, paymentMethodPresenceNotifierProvider);
  }

  /**
   * Passes the arguments to the constructor as given, without using any provider.
   */
  public static PaymentMethodWidgetBinder newPaymentMethodWidgetBinder(Lazy<Picasso> picasso, Translation translation, PaymentMethodPresenceNotifier paymentMethodPresenceNotifier) {  
    return new PaymentMethodWidgetBinder(picasso, translation, paymentMethodPresenceNotifier);
  }
}
