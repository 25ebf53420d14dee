/*
 * Builds QueryGetProvider instances for Dagger using three stored Provider handles for
 * RuntimeDataProvider, RemoteDataProviderGet and RemoteDataProvider. create only wraps the
 * handles. get() resolves them in field order and delegates construction to newInstance, which
 * callers holding real instances can also use directly. Every get() call produces a new object.
 */
package app.data.repository;

import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import javax.inject.Provider;

public final class QueryGetProviderFactory implements Factory<QueryGetProvider> {
    /**
     * Named query but typed as the RuntimeDataProvider provider; it feeds the first parameter of
     * newInstance.
     */
    private final Provider<RuntimeDataProvider> query;
    private final Provider<RemoteDataProviderGet> remoteDataProviderGet;
    private final Provider<RemoteDataProvider> remoteDataProvider;

    public QueryGetProviderFactory(Provider<RuntimeDataProvider> provider, Provider<RemoteDataProviderGet> provider2, Provider<RemoteDataProvider> provider3) {
        this.query = provider;
        this.remoteDataProviderGet = provider2;
        this.remoteDataProvider = provider3;
    }

    @Override
    public QueryGetProvider get() {
        return newInstance(this.query.get(), this.remoteDataProviderGet.get(), this.remoteDataProvider.get());
    }

    public static QueryGetProviderFactory create(Provider<RuntimeDataProvider> provider, Provider<RemoteDataProviderGet> provider2, Provider<RemoteDataProvider> provider3) {
        return new QueryGetProviderFactory(provider, provider2, provider3);
    }

    /**
     * Runtime, Get, remote: keep this order aligned with the QueryGetProvider constructor.
     */
    public static QueryGetProvider newInstance(RuntimeDataProvider runtimeDataProvider, RemoteDataProviderGet remoteDataProviderGet, RemoteDataProvider remoteDataProvider) {
        return new QueryGetProvider(runtimeDataProvider, remoteDataProviderGet, remoteDataProvider);
    }
}
