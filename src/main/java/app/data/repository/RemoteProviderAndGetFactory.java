/*
 * Builds RemoteProviderPair objects for Dagger. The constructor holds providers for a
 * RemoteDataProvider and a RemoteDataProviderGet. get() resolves both and delegates to
 * newInstance, which calls the pair constructor. The remote dependency is first in every signature
 * here, the reverse of GetProviderPair's factory, so be careful when copying wiring between the
 * two.
 */
package app.data.repository;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import javax.inject.Provider;

public final class RemoteProviderAndGetFactory implements Factory<RemoteProviderPair> {
    private final Provider<RemoteDataProvider> remoteDataProvider;
    private final Provider<RemoteDataProviderGet> remoteDataProviderGet;

    public RemoteProviderAndGetFactory(Provider<RemoteDataProvider> provider, Provider<RemoteDataProviderGet> provider2) {
        this.remoteDataProvider = provider;
        this.remoteDataProviderGet = provider2;
    }

    @Override
    public RemoteProviderPair get() {
        // Resolves both dependencies on every call; whether they are shared depends on how Provider is
        // bound.
        return newInstance(this.remoteDataProvider.get(), this.remoteDataProviderGet.get());
    }

    public static RemoteProviderAndGetFactory create(Provider<RemoteDataProvider> provider, Provider<RemoteDataProviderGet> provider2) {
        return new RemoteProviderAndGetFactory(provider, provider2);
    }

    /**
     * Remote before Get; this must match the RemoteProviderPair constructor and create.
     */
    public static RemoteProviderPair newInstance(RemoteDataProvider remoteDataProvider, RemoteDataProviderGet remoteDataProviderGet) {
        return new RemoteProviderPair(remoteDataProvider, remoteDataProviderGet);
    }
}
