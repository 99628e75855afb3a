/*
 * Turns SettlementsNetModule.provideRetrofit into a Provider of Retrofit. The get method first
 * takes an OkHttpClient from its provider and then a Moshi from its provider, in that order. It
 * passes both, with the module, to the static provideRetrofit.
 */
package pl.dormevia.settlements.di.module;

import com.squareup.moshi.Moshi;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SettlementsNetModule_ProvideRetrofitFactory implements Provider {
    public final Provider<Moshi> moshiProvider;
    public final SettlementsNetModule module;
    public final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * The constructor and create only store the module and the two providers; no client or Moshi
     * is requested until get runs.
     */
    public SettlementsNetModule_ProvideRetrofitFactory(SettlementsNetModule settlementsNetModule, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
        this.module = settlementsNetModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
    }

    public static SettlementsNetModule_ProvideRetrofitFactory create(SettlementsNetModule settlementsNetModule, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
        return new SettlementsNetModule_ProvideRetrofitFactory(settlementsNetModule, okHttpClientProvider, moshiProvider);
    }

    public static Retrofit provideRetrofit(SettlementsNetModule settlementsNetModule, OkHttpClient okHttpClient, Moshi moshi) {
        Retrofit provideRetrofit = settlementsNetModule.provideRetrofit(okHttpClient, moshi);
        // If the module returns a null Retrofit, this throws a NullPointerException with this
        // message at once.
        Objects.requireNonNull(provideRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        return provideRetrofit;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(this.module, this.okHttpClientProvider.get(), this.moshiProvider.get());
    }
}
