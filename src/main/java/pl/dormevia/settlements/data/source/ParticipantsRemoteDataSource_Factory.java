/*
 * Builds ParticipantsRemoteDataSource objects, each holding the SettlementsApi obtained from the
 * stored provider.
 */
package pl.dormevia.settlements.data.source;

import pl.dormevia.settlements.data.source.remote.SettlementsApi;

import javax.inject.Provider;

public final class ParticipantsRemoteDataSource_Factory implements Provider {
    public final Provider<SettlementsApi> settlementsApiProvider;

    public ParticipantsRemoteDataSource_Factory(Provider<SettlementsApi> settlementsApiProvider) {
        this.settlementsApiProvider = settlementsApiProvider;
    }

    @Override
    public ParticipantsRemoteDataSource get() {
        // The provider is consulted anew on each call, so this factory adds no sharing of its own.
        return newInstance(settlementsApiProvider.get());
    }

    public static ParticipantsRemoteDataSource_Factory create(
            Provider<SettlementsApi> settlementsApiProvider) {
        // Equivalent to the constructor; the provider is not invoked yet.
        return new ParticipantsRemoteDataSource_Factory(settlementsApiProvider);
    }

    public static ParticipantsRemoteDataSource newInstance(SettlementsApi settlementsApi) {
        return new ParticipantsRemoteDataSource(settlementsApi);
    }
}
