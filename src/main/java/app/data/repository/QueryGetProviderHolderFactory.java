package app.data.repository;

import app.runtime.RuntimeDataProvider;

import e.b.c_2;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import h.a.a;

public final class QueryGetProviderHolderFactory implements c_2<QueryGetProviderHolder> {
    /**
     * The query field holds the RuntimeDataProvider supplier despite its name.
     */
    private final a<RuntimeDataProvider> query;
    private final a<RemoteDataProviderGet> remoteDataProviderGet;
    private final a<RemoteDataProvider> remoteDataProvider;

    public QueryGetProviderHolderFactory(a<RuntimeDataProvider> provider, a<RemoteDataProviderGet> provider2, a<RemoteDataProvider> provider3) {
        this.query = provider;
        this.remoteDataProviderGet = provider2;
        this.remoteDataProvider = provider3;
    }

    @Override
    public QueryGetProviderHolder get() {
        // Resolves runtime, Get, remote in order and creates a new holder on every call.
        return newInstance(this.query.get(), this.remoteDataProviderGet.get(), this.remoteDataProvider.get());
    }

    public static QueryGetProviderHolderFactory create(a<RuntimeDataProvider> provider, a<RemoteDataProviderGet> provider2, a<RemoteDataProvider> provider3) {
        return new QueryGetProviderHolderFactory(provider, provider2, provider3);
    }

    /**
     * Same signature shape as the other query factories but builds QueryGetProviderHolder; keep
     * order runtime, Get, remote.
     */
    public static QueryGetProviderHolder newInstance(RuntimeDataProvider runtimeDataProvider, RemoteDataProviderGet remoteDataProviderGet, RemoteDataProvider remoteDataProvider) {
        return new QueryGetProviderHolder(runtimeDataProvider, remoteDataProviderGet, remoteDataProvider);
    }
}
