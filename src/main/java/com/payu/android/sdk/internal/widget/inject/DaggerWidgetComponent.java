/*
 * Wires a payment method widget's dependencies from a single WidgetModule. The builder requires a
 * module, and the constructor runs initialize, which chains provider objects for Picasso, the
 * branding colour, the REST environment, static URLs, both brand inflaters and the presenter, all
 * backed by that module. inject then builds each widget field: a brand inflater chosen from the
 * widget's attributes, a binder, a presenter chosen by edit mode, the translation and the context.
 * The get helpers call the module's provide methods directly, so each helper call builds its value
 * again.
 */
package com.payu.android.sdk.internal.widget.inject;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.payu.android.sdk.internal.widget.PaymentMethodWidgetBinder;
import com.payu.android.sdk.internal.widget.PaymentMethodWidgetBinder_Factory;
import com.payu.android.sdk.internal.widget.brand.BrandInflaterFactory;
import com.payu.android.sdk.internal.widget.brand.BrandInflaterFactory_Factory;
import com.payu.android.sdk.internal.widget.brand.ClassicStyledBrandViewInflater_Factory;
import com.payu.android.sdk.internal.widget.brand.FlatStyledBrandViewInflater_Factory;
import com.payu.android.sdk.internal.widget.brand.WidgetStyledBrandViewInflater;
import com.payu.android.sdk.internal.widget.content.StaticContentUrlProvider_Factory;
import com.payu.android.sdk.internal.widget.presenter.BasePresenter;
import com.payu.android.sdk.internal.widget.presenter.EditModePaymentMethodPresenter_Factory;
import com.payu.android.sdk.internal.widget.presenter.PaymentMethodPresenter;
import com.payu.android.sdk.internal.widget.presenter.PaymentMethodPresenterFactory;
import com.payu.android.sdk.internal.widget.presenter.PaymentMethodPresenterFactory_Factory;
import com.payu.android.sdk.internal.widget.presenter.PaymentMethodPresenterFactory_MembersInjector;
import com.payu.android.sdk.internal.widget.presenter.PaymentMethodPresenter_Factory;
import com.payu.android.sdk.payment.widget.PaymentMethodWidget;
import com.payu.android.sdk.payment.widget.PaymentMethodWidget_MembersInjector;

import java.util.Objects;

import dagger.internal.DoubleCheck;

public final class DaggerWidgetComponent implements WidgetComponent {
  public WidgetModule_ProvidePicassoFactory providePicassoProvider;

  public WidgetModule_ProvideBrandingColorProviderFactory provideBrandingColorProvider;

  public WidgetModule_ProvideRestEnvironmentFactory provideRestEnvironmentProvider;

  public StaticContentUrlProvider_Factory staticContentUrlProvider;

  public FlatStyledBrandViewInflater_Factory flatStyledBrandViewInflaterProvider;

  public ClassicStyledBrandViewInflater_Factory classicStyledBrandViewInflaterProvider;

  /**
   * Kept so the get helpers can call the module's provide methods directly rather than through
   * provider objects.
   */
  public WidgetModule widgetModule;

  public WidgetModule_ProvidePaymentServiceFactory providePaymentServiceProvider;

  public WidgetModule_ProvidePaymentEventBusFactory providePaymentEventBusProvider;

  public PaymentMethodPresenter_Factory paymentMethodPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each provider is created after the providers it is given; for example,
   * staticContentUrlProvider needs provideRestEnvironmentProvider, and the flat inflater needs the
   * Picasso, colour and URL providers. Reordering these lines would pass null fields.
   */
  private void initialize(final Builder builder) {
    widgetModule = builder.widgetModule;
    // One Picasso provider is shared by both inflater providers and by the widget binder.
    this.providePicassoProvider = WidgetModule_ProvidePicassoFactory.create(builder.widgetModule);
    this.provideBrandingColorProvider = WidgetModule_ProvideBrandingColorProviderFactory.create(builder.widgetModule);
    this.provideRestEnvironmentProvider = WidgetModule_ProvideRestEnvironmentFactory.create(builder.widgetModule);
    this.staticContentUrlProvider = StaticContentUrlProvider_Factory.create(provideRestEnvironmentProvider);
    this.flatStyledBrandViewInflaterProvider = FlatStyledBrandViewInflater_Factory.create(providePicassoProvider, provideBrandingColorProvider, staticContentUrlProvider);
    this.classicStyledBrandViewInflaterProvider = ClassicStyledBrandViewInflater_Factory.create(providePicassoProvider, staticContentUrlProvider);
    this.providePaymentServiceProvider = WidgetModule_ProvidePaymentServiceFactory.create(builder.widgetModule);
    this.providePaymentEventBusProvider = WidgetModule_ProvidePaymentEventBusFactory.create(builder.widgetModule);
    this.paymentMethodPresenterProvider = PaymentMethodPresenter_Factory.create(providePaymentServiceProvider, providePaymentEventBusProvider);
  }

  @CanIgnoreReturnValue
  private PaymentMethodPresenterFactory injectPaymentMethodPresenterFactory(PaymentMethodPresenterFactory instance) {
    // The edit-mode presenter provider needs no dependencies, while the regular one is backed by
    // the payment service and event bus providers.
    PaymentMethodPresenterFactory_MembersInjector.injectMEditModePaymentMethodPresenterProvider(instance, EditModePaymentMethodPresenter_Factory.create());
    PaymentMethodPresenterFactory_MembersInjector.injectMPaymentMethodPresenterProvider(instance, paymentMethodPresenterProvider);
    return instance;
  }

  /**
   * Builds a new BrandInflaterFactory on each call, using the module's context and the two
   * inflater providers, so no inflater exists until createBrandInflater chooses one.
   */
  private BrandInflaterFactory getBrandInflaterFactory() {
    return BrandInflaterFactory_Factory.newBrandInflaterFactory(WidgetModule_ProvideContextFactory.proxyProvideContext(widgetModule), flatStyledBrandViewInflaterProvider, classicStyledBrandViewInflaterProvider);
  }

  private WidgetStyledBrandViewInflater getWidgetStyledBrandViewInflater() {
    // The module passes its stored attribute set and default style, so the flat-or-classic choice
    // and the theme lookup happen here, at injection time.
    return WidgetModule_ProvideWidgetStyledBrandViewInflaterFactory.proxyProvideWidgetStyledBrandViewInflater(widgetModule, getBrandInflaterFactory());
  }

  private PaymentMethodWidgetBinder getPaymentMethodWidgetBinder() {
    // Picasso is wrapped lazily here as well, so the binder resolves it only when it first needs
    // it.
    return PaymentMethodWidgetBinder_Factory.newPaymentMethodWidgetBinder(DoubleCheck.lazy(providePicassoProvider), WidgetModule_ProvideTranslationFactory.proxyProvideTranslation(widgetModule), WidgetModule_ProvidePaymentMethodPresenceNotifierFactory.proxyProvidePaymentMethodPresenceNotifier(widgetModule));
  }

  private BasePresenter<PaymentMethodPresenter.PaymentMethodView> getBasePresenterOfPaymentMethodView() {
    // A fresh presenter factory is injected and then asked by the module for a presenter matching
    // the view's edit mode flag.
    return WidgetModule_ProvidePaymentMethodViewBinderFactory.proxyProvidePaymentMethodViewBinder(widgetModule, getPaymentMethodPresenterFactory());
  }

  @CanIgnoreReturnValue
  private PaymentMethodWidget injectPaymentMethodWidget(PaymentMethodWidget instance) {
    // Each getter builds its object at the moment it is called, so the widget's fields hold newly
    // built instances after inject returns.
    PaymentMethodWidget_MembersInjector.injectMWidgetStyledBrandViewInflater(instance, getWidgetStyledBrandViewInflater());
    PaymentMethodWidget_MembersInjector.injectMPaymentMethodWidgetBinder(instance, getPaymentMethodWidgetBinder());
    PaymentMethodWidget_MembersInjector.injectMPaymentMethodPresenter(instance, getBasePresenterOfPaymentMethodView());
    // Translation is requested through the module again rather than reused from the binder's call.
    PaymentMethodWidget_MembersInjector.injectMTranslation(instance, WidgetModule_ProvideTranslationFactory.proxyProvideTranslation(widgetModule));
    PaymentMethodWidget_MembersInjector.injectMContext(instance, WidgetModule_ProvideContextFactory.proxyProvideContext(widgetModule));
    return instance;
  }

  private PaymentMethodPresenterFactory getPaymentMethodPresenterFactory() {
    return injectPaymentMethodPresenterFactory(PaymentMethodPresenterFactory_Factory.newPaymentMethodPresenterFactory());
  }

  /**
   * The only public entry point after build; callers pass the widget whose view was used to
   * construct the module.
   */
  @Override
  public void inject(PaymentMethodWidget widget) {
    injectPaymentMethodWidget(widget);
  }

  /**
   * Private, so instances come only from Builder.build, which has already checked the module.
   */
  private DaggerWidgetComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    public WidgetModule widgetModule;

    private Builder() {
    }

    public WidgetComponent build() {
      // Fails fast with IllegalStateException when widgetModule was never called on the builder.
      if (widgetModule == null) {
        throw new IllegalStateException(WidgetModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerWidgetComponent(this);
    }

    public Builder widgetModule(WidgetModule widgetModule) {
      // A null module is rejected here with NullPointerException, before build can run.
      this.widgetModule = Objects.requireNonNull(widgetModule);
      return this;
    }
  }
}
