/*
 * Produces a WidgetStyledBrandViewInflater from a WidgetModule and a provider of
 * BrandInflaterFactory. Each get() first obtains a BrandInflaterFactory from that provider, then
 * hands it to the module's provideWidgetStyledBrandViewInflater() and rejects a null inflater. The
 * dependency is pulled on every get() and is never stored in this object.
 */
package com.payu.android.sdk.internal.widget.inject;

import com.payu.android.sdk.internal.widget.brand.BrandInflaterFactory;
import com.payu.android.sdk.internal.widget.brand.WidgetStyledBrandViewInflater;

import java.util.Objects;

import javax.inject.Provider;

public final class WidgetModule_ProvideWidgetStyledBrandViewInflaterFactory implements Provider {
  public final WidgetModule module;

  public final Provider<BrandInflaterFactory> brandInflaterFactoryProvider;

  public WidgetModule_ProvideWidgetStyledBrandViewInflaterFactory(WidgetModule module,
      Provider<BrandInflaterFactory> brandInflaterFactoryProvider) {
    this.module = module;
    this.brandInflaterFactoryProvider = brandInflaterFactoryProvider;
  }

  @Override
  public WidgetStyledBrandViewInflater get() {
    // The nested provider is queried before the module, so if it throws, the module is not called.
    return proxyProvideWidgetStyledBrandViewInflater(module, brandInflaterFactoryProvider.get());
  }

  public static WidgetModule_ProvideWidgetStyledBrandViewInflaterFactory create(
      WidgetModule module, Provider<BrandInflaterFactory> brandInflaterFactoryProvider) {
    return new WidgetModule_ProvideWidgetStyledBrandViewInflaterFactory(module, brandInflaterFactoryProvider);
  }

  public static WidgetStyledBrandViewInflater proxyProvideWidgetStyledBrandViewInflater(
      WidgetModule instance, BrandInflaterFactory brandInflaterFactory) {
    return Objects.requireNonNull(instance.provideWidgetStyledBrandViewInflater(brandInflaterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
