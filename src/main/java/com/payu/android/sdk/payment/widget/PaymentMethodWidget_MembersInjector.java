/*
 * Implements Dagger's MembersInjector for PaymentMethodWidget. It holds one Provider per injected
 * field. injectMembers takes one value from each provider per call and assigns it straight to the
 * widget's public field, in a fixed order: brand inflater, binder, presenter, translation,
 * context. The static inject methods set a single field each, so they also work without an
 * injector instance.
 */
package com.payu.android.sdk.payment.widget;

import android.content.Context;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.widget.PaymentMethodWidgetBinder;
import com.payu.android.sdk.internal.widget.brand.WidgetStyledBrandViewInflater;
import com.payu.android.sdk.internal.widget.presenter.BasePresenter;
import com.payu.android.sdk.internal.widget.presenter.PaymentMethodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodWidget_MembersInjector implements MembersInjector<PaymentMethodWidget> {
  public final Provider<WidgetStyledBrandViewInflater> mWidgetStyledBrandViewInflaterProvider;

  public final Provider<PaymentMethodWidgetBinder> mPaymentMethodWidgetBinderProvider;

  public final Provider<BasePresenter<PaymentMethodPresenter.PaymentMethodView>> mPaymentMethodPresenterProvider;

  public final Provider<Translation> mTranslationProvider;

  public final Provider<Context> mContextProvider;

  /**
   * Stores the five providers as given. None are checked for null, so a null provider fails only
   * when injectMembers calls get on it.
   */
  public PaymentMethodWidget_MembersInjector(Provider<WidgetStyledBrandViewInflater> mWidgetStyledBrandViewInflaterProvider, Provider<PaymentMethodWidgetBinder> mPaymentMethodWidgetBinderProvider, Provider<BasePresenter<PaymentMethodPresenter.PaymentMethodView>> mPaymentMethodPresenterProvider, Provider<Translation> mTranslationProvider, Provider<Context> mContextProvider) {  
    this.mWidgetStyledBrandViewInflaterProvider = mWidgetStyledBrandViewInflaterProvider;
    this.mPaymentMethodWidgetBinderProvider = mPaymentMethodWidgetBinderProvider;
    this.mPaymentMethodPresenterProvider = mPaymentMethodPresenterProvider;
    this.mTranslationProvider = mTranslationProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * A static factory that only forwards to the constructor, in the same parameter order.
   */
  public static MembersInjector<PaymentMethodWidget> create(Provider<WidgetStyledBrandViewInflater> mWidgetStyledBrandViewInflaterProvider, Provider<PaymentMethodWidgetBinder> mPaymentMethodWidgetBinderProvider, Provider<BasePresenter<PaymentMethodPresenter.PaymentMethodView>> mPaymentMethodPresenterProvider, Provider<Translation> mTranslationProvider, Provider<Context> mContextProvider) {  
      return new PaymentMethodWidget_MembersInjector(mWidgetStyledBrandViewInflaterProvider, mPaymentMethodWidgetBinderProvider, mPaymentMethodPresenterProvider, mTranslationProvider, mContextProvider);
  }

  @Override
  public void injectMembers(PaymentMethodWidget instance) {
    // The fields are written directly, with no setter or validation, so an injected null reaches
    // the widget as null.
    injectMWidgetStyledBrandViewInflater(instance, mWidgetStyledBrandViewInflaterProvider.get());
    injectMPaymentMethodWidgetBinder(instance, mPaymentMethodWidgetBinderProvider.get());
    injectMPaymentMethodPresenter(instance, mPaymentMethodPresenterProvider.get());
    injectMTranslation(instance, mTranslationProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * These static helpers work because the widget's fields are public; making a field private would
   * break the assignment.
   */
  public static void injectMWidgetStyledBrandViewInflater(PaymentMethodWidget instance, WidgetStyledBrandViewInflater mWidgetStyledBrandViewInflater) {
    instance.mWidgetStyledBrandViewInflater = mWidgetStyledBrandViewInflater;
  }

  public static void injectMPaymentMethodWidgetBinder(PaymentMethodWidget instance, PaymentMethodWidgetBinder mPaymentMethodWidgetBinder) {
    instance.mPaymentMethodWidgetBinder = mPaymentMethodWidgetBinder;
  }

  public static void injectMPaymentMethodPresenter(PaymentMethodWidget instance, BasePresenter<PaymentMethodPresenter.PaymentMethodView> mPaymentMethodPresenter) {
    instance.mPaymentMethodPresenter = mPaymentMethodPresenter;
  }

  public static void injectMTranslation(PaymentMethodWidget instance, Translation mTranslation) {
    instance.mTranslation = mTranslation;
  }

  public static void injectMContext(PaymentMethodWidget instance, Context mContext) {
    instance.mContext = mContext;
  }
}
