/*
 * Supplies QueryGetProviderHolder objects to Dagger. It stores providers for a
 * RuntimeDataProvider, a RemoteDataProviderGet and a RemoteDataProvider, and resolves them only
 * when get() runs. get() passes the three instances to newInstance, which performs the
 * construction. No holder is retained by the factory, so repeated get() calls build distinct
 * holders.
 */
package app.data.repository;

import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import javax.inject.Provider;

public final class QueryGetProviderHolderFactory implements Factory<QueryGetProviderHolder> {
    /**
     * The query field holds the RuntimeDataProvider provider; it is passed first on every path.
     */
    private final Provider<RuntimeDataProvider> query;
    private final Provider<RemoteDataProviderGet> remoteDataProviderGet;
    private final Provider<RemoteDataProvider> remoteDataProvider;

    public QueryGetProviderHolderFactory(Provider<RuntimeDataProvider> provider, Provider<RemoteDataProviderGet> provider2, Provider<RemoteDataProvider> provider3) {
        this.query = provider;
        this.remoteDataProviderGet = provider2;
        this.remoteDataProvider = provider3;
    }

    @Override
    public QueryGetProviderHolder get() {
        // Providers are resolved one at a time in argument order, so a failure in query prevents
        // the other two from being resolved.
        return newInstance(this.query.get(), this.remoteDataProviderGet.get(), this.remoteDataProvider.get());
    }

    public static QueryGetProviderHolderFactory create(Provider<RuntimeDataProvider> provider, Provider<RemoteDataProviderGet> provider2, Provider<RemoteDataProvider> provider3) {
        return new QueryGetProviderHolderFactory(provider, provider2, provider3);
    }

    /**
     * Order runtime, Get, remote must match the QueryGetProviderHolder constructor.
     */
    public static QueryGetProviderHolder newInstance(RuntimeDataProvider runtimeDataProvider, RemoteDataProviderGet remoteDataProviderGet, RemoteDataProvider remoteDataProvider) {
        return new QueryGetProviderHolder(runtimeDataProvider, remoteDataProviderGet, remoteDataProvider);
    }
}
