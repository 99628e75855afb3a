/*
 * Exposes the Android Context of a WidgetModule as a Provider; get() and the static proxy both end
 * in the module's provideContext(), checked for null.
 */
package com.payu.android.sdk.internal.widget.inject;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class WidgetModule_ProvideContextFactory implements Provider {
  public final WidgetModule module;

  public WidgetModule_ProvideContextFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }

  public static WidgetModule_ProvideContextFactory create(WidgetModule module) {
    return new WidgetModule_ProvideContextFactory(module);
  }

  /**
   * Being static, it needs only a module and no factory instance; a null Context throws
   * NullPointerException.
   */
  public static Context proxyProvideContext(WidgetModule instance) {
    return Objects.requireNonNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
