/*
 * Supplies the Picasso image loader kept by a WidgetModule through the Provider interface. get()
 * goes through a static proxy that null-checks the result of providePicasso().
 */
package com.payu.android.sdk.internal.widget.inject;

import com.squareup.picasso.Picasso;

import java.util.Objects;

import javax.inject.Provider;

public final class WidgetModule_ProvidePicassoFactory implements Provider {
  public final WidgetModule module;

  public WidgetModule_ProvidePicassoFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    // Asks the module on each call; this factory holds no Picasso instance of its own.
    return proxyProvidePicasso(module);
  }

  public static WidgetModule_ProvidePicassoFactory create(WidgetModule module) {
    return new WidgetModule_ProvidePicassoFactory(module);
  }

  public static Picasso proxyProvidePicasso(WidgetModule instance) {
    return Objects.requireNonNull(instance.providePicasso(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
