/*
 * Creates ProviderGetHolder instances for Dagger from a RemoteDataProvider and a
 * RemoteDataProviderGet. create and the constructor keep the two Provider handles as given. get()
 * resolves them remote first and passes both to newInstance for construction. The factory keeps no
 * holder between calls, so each get() returns a new one.
 */
package app.data.repository;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import javax.inject.Provider;

public final class RemoteProviderGetFactory implements Factory<ProviderGetHolder> {
    private final Provider<RemoteDataProvider> remoteDataProvider;
    private final Provider<RemoteDataProviderGet> remoteDataProviderGet;

    public RemoteProviderGetFactory(Provider<RemoteDataProvider> provider, Provider<RemoteDataProviderGet> provider2) {
        this.remoteDataProvider = provider;
        this.remoteDataProviderGet = provider2;
    }

    @Override
    public ProviderGetHolder get() {
        return newInstance(this.remoteDataProvider.get(), this.remoteDataProviderGet.get());
    }

    public static RemoteProviderGetFactory create(Provider<RemoteDataProvider> provider, Provider<RemoteDataProviderGet> provider2) {
        return new RemoteProviderGetFactory(provider, provider2);
    }

    /**
     * Remote then Get; keep aligned with the ProviderGetHolder constructor.
     */
    public static ProviderGetHolder newInstance(RemoteDataProvider remoteDataProvider, RemoteDataProviderGet remoteDataProviderGet) {
        return new ProviderGetHolder(remoteDataProvider, remoteDataProviderGet);
    }
}
