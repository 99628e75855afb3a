/*
 * Provides the Translation object of a WidgetModule through the Provider interface; each get()
 * calls the static proxy, which calls provideTranslation() again.
 */
package com.payu.android.sdk.internal.widget.inject;

import com.payu.android.sdk.internal.translation.Translation;

import java.util.Objects;

import javax.inject.Provider;

public final class WidgetModule_ProvideTranslationFactory implements Provider {
  public final WidgetModule module;

  public WidgetModule_ProvideTranslationFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public Translation get() {
    return proxyProvideTranslation(module);
  }

  public static WidgetModule_ProvideTranslationFactory create(WidgetModule module) {
    return new WidgetModule_ProvideTranslationFactory(module);
  }

  public static Translation proxyProvideTranslation(WidgetModule instance) {
    // requireNonNull turns a null from the module into a NullPointerException carrying this
    // message, so consumers never receive null.
    return Objects.requireNonNull(instance.provideTranslation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
