/*
 * Produces QueryBundle objects for Dagger from a RemoteDataProviderGet and a RemoteDataProvider.
 * The two Provider handles are captured by create or the constructor. get() resolves them and
 * passes them on to newInstance, which calls the QueryBundle constructor. No RuntimeDataProvider
 * is involved here. Each get() call builds a new bundle.
 */
package app.data.repository;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import javax.inject.Provider;

public final class RemoteGetAndProviderFactory implements Factory<QueryBundle> {
    private final Provider<RemoteDataProviderGet> remoteDataProviderGet;
    private final Provider<RemoteDataProvider> remoteDataProvider;

    public RemoteGetAndProviderFactory(Provider<RemoteDataProviderGet> provider, Provider<RemoteDataProvider> provider2) {
        this.remoteDataProviderGet = provider;
        this.remoteDataProvider = provider2;
    }

    @Override
    public QueryBundle get() {
        return newInstance(this.remoteDataProviderGet.get(), this.remoteDataProvider.get());
    }

    public static RemoteGetAndProviderFactory create(Provider<RemoteDataProviderGet> provider, Provider<RemoteDataProvider> provider2) {
        return new RemoteGetAndProviderFactory(provider, provider2);
    }

    /**
     * Get comes before remote, mirroring the QueryBundle constructor.
     */
    public static QueryBundle newInstance(RemoteDataProviderGet remoteDataProviderGet, RemoteDataProvider remoteDataProvider) {
        return new QueryBundle(remoteDataProviderGet, remoteDataProvider);
    }
}
