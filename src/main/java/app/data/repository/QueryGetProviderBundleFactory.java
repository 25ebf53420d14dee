/*
 * Creates QueryGetProviderBundle objects for Dagger from a RuntimeDataProvider, a
 * RemoteDataProviderGet and a RemoteDataProvider. The constructor and create store the three
 * Provider handles without resolving them. get() resolves each once and forwards them to
 * newInstance, which calls the bundle constructor. Nothing is cached between calls, so each get()
 * yields a fresh bundle.
 */
package app.data.repository;

import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import javax.inject.Provider;

public final class QueryGetProviderBundleFactory implements Factory<QueryGetProviderBundle> {
    /**
     * Named query but holds the RuntimeDataProvider provider, which becomes the first constructor
     * argument.
     */
    private final Provider<RuntimeDataProvider> query;
    private final Provider<RemoteDataProviderGet> remoteDataProviderGet;
    private final Provider<RemoteDataProvider> remoteDataProvider;

    public QueryGetProviderBundleFactory(Provider<RuntimeDataProvider> provider, Provider<RemoteDataProviderGet> provider2, Provider<RemoteDataProvider> provider3) {
        this.query = provider;
        this.remoteDataProviderGet = provider2;
        this.remoteDataProvider = provider3;
    }

    @Override
    public QueryGetProviderBundle get() {
        // Resolved left to right: query, then Get, then remote.
        return newInstance(this.query.get(), this.remoteDataProviderGet.get(), this.remoteDataProvider.get());
    }

    public static QueryGetProviderBundleFactory create(Provider<RuntimeDataProvider> provider, Provider<RemoteDataProviderGet> provider2, Provider<RemoteDataProvider> provider3) {
        return new QueryGetProviderBundleFactory(provider, provider2, provider3);
    }

    /**
     * Parameter order runtime, Get, remote must match the QueryGetProviderBundle constructor.
     */
    public static QueryGetProviderBundle newInstance(RuntimeDataProvider runtimeDataProvider, RemoteDataProviderGet remoteDataProviderGet, RemoteDataProvider remoteDataProvider) {
        return new QueryGetProviderBundle(runtimeDataProvider, remoteDataProviderGet, remoteDataProvider);
    }
}
