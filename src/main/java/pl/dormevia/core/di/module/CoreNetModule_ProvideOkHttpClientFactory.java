/*
 * Dagger Provider for the OkHttpClient. Each get() delegates to CoreNetModule.provideOkHttpClient
 * through the static helper, which also serves callers that have no factory instance.
 */
package pl.dormevia.core.di.module;

import java.util.Objects;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class CoreNetModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
    public final CoreNetModule module;

    public CoreNetModule_ProvideOkHttpClientFactory(CoreNetModule coreNetModule) {
        this.module = coreNetModule;
    }

    public static CoreNetModule_ProvideOkHttpClientFactory create(CoreNetModule coreNetModule) {
        return new CoreNetModule_ProvideOkHttpClientFactory(coreNetModule);
    }

    public static OkHttpClient provideOkHttpClient(CoreNetModule coreNetModule) {
        // A null from the module is turned into a NullPointerException with this message instead
        // of being returned.
        return Objects.requireNonNull(coreNetModule.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(this.module);
    }
}
