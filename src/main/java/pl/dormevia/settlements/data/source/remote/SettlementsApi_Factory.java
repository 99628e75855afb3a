/*
 * Supplies SettlementsApi objects to the injection graph, each built around a Retrofit taken from
 * the held provider.
 */
package pl.dormevia.settlements.data.source.remote;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SettlementsApi_Factory implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public SettlementsApi_Factory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static SettlementsApi_Factory create(Provider<Retrofit> retrofitProvider) {
        return new SettlementsApi_Factory(retrofitProvider);
    }

    public static SettlementsApi newInstance(Retrofit retrofit) {
        return new SettlementsApi(retrofit);
    }

    @Override
    public SettlementsApi get() {
        // Asks the Retrofit provider again on every call and wraps the result in a new
        // SettlementsApi, so nothing is cached here.
        return newInstance(this.retrofitProvider.get());
    }
}
