/*
 * Exposes SettlementsNetModule.provideMoshi as a Provider: get delegates to the static
 * provideMoshi, which calls the module and rejects a null result.
 */
package pl.dormevia.settlements.di.module;

import com.squareup.moshi.Moshi;

import java.util.Objects;

import javax.inject.Provider;

public final class SettlementsNetModule_ProvideMoshiFactory implements Provider {
    public final SettlementsNetModule module;

    public SettlementsNetModule_ProvideMoshiFactory(SettlementsNetModule settlementsNetModule) {
        this.module = settlementsNetModule;
    }

    public static SettlementsNetModule_ProvideMoshiFactory create(SettlementsNetModule settlementsNetModule) {
        return new SettlementsNetModule_ProvideMoshiFactory(settlementsNetModule);
    }

    public static Moshi provideMoshi(SettlementsNetModule settlementsNetModule) {
        Moshi provideMoshi = settlementsNetModule.provideMoshi();
        // If the module returns a null Moshi, this throws a NullPointerException with this message
        // at once, before the value can reach provideRetrofit, which takes a Moshi.
        Objects.requireNonNull(provideMoshi, "Cannot return null from a non-@Nullable @Provides method");
        return provideMoshi;
    }

    @Override
    public Moshi get() {
        return provideMoshi(this.module);
    }
}
