/*
 * Supplies the BrandingColorProvider held by a WidgetModule through the Provider interface. get()
 * delegates to the static proxy, which calls the module's provideBrandingColorProvider() and
 * rejects a null result. Nothing is cached, so every get() asks the module again.
 */
package com.payu.android.sdk.internal.widget.inject;

import com.payu.android.sdk.payment.configuration.BrandingColorProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class WidgetModule_ProvideBrandingColorProviderFactory implements Provider {
  public final WidgetModule module;

  public WidgetModule_ProvideBrandingColorProviderFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public BrandingColorProvider get() {
    return proxyProvideBrandingColorProvider(module);
  }

  public static WidgetModule_ProvideBrandingColorProviderFactory create(WidgetModule module) {
    return new WidgetModule_ProvideBrandingColorProviderFactory(module);
  }

  public static BrandingColorProvider proxyProvideBrandingColorProvider(WidgetModule instance) {
    // If the module returns null, requireNonNull throws NullPointerException with this message, so
    // consumers never receive null.
    return Objects.requireNonNull(instance.provideBrandingColorProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
