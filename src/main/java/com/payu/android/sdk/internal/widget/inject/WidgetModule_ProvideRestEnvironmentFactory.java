/*
 * Exposes the RestEnvironment of a WidgetModule as a Provider. get() and the static proxy share
 * one path: call provideRestEnvironment() on the module and pass the result through
 * Objects.requireNonNull.
 */
package com.payu.android.sdk.internal.widget.inject;

import com.payu.android.sdk.internal.rest.environment.RestEnvironment;

import java.util.Objects;

import javax.inject.Provider;

public final class WidgetModule_ProvideRestEnvironmentFactory implements Provider {
  public final WidgetModule module;

  public WidgetModule_ProvideRestEnvironmentFactory(WidgetModule module) {
    this.module = module;
  }

  @Override
  public RestEnvironment get() {
    return proxyProvideRestEnvironment(module);
  }

  public static WidgetModule_ProvideRestEnvironmentFactory create(WidgetModule module) {
    return new WidgetModule_ProvideRestEnvironmentFactory(module);
  }

  public static RestEnvironment proxyProvideRestEnvironment(WidgetModule instance) {
    // A null environment throws NullPointerException here, at lookup time, with the message below.
    return Objects.requireNonNull(instance.provideRestEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
