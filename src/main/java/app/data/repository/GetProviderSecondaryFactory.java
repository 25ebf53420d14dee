package app.data.repository;

import e.b.c_2;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import h.a.a;

/**
 * Identical inputs to GetProviderFactory; only the produced type, GetProviderSecondary, differs.
 */
public final class GetProviderSecondaryFactory implements c_2<GetProviderSecondary> {
    private final a<RemoteDataProviderGet> remoteDataProviderGet;
    private final a<RemoteDataProvider> remoteDataProvider;

    public GetProviderSecondaryFactory(a<RemoteDataProviderGet> provider, a<RemoteDataProvider> provider2) {
        this.remoteDataProviderGet = provider;
        this.remoteDataProvider = provider2;
    }

    @Override
    public GetProviderSecondary get() {
        // Both suppliers are asked on every call, Get first; no instance is cached.
        return newInstance(this.remoteDataProviderGet.get(), this.remoteDataProvider.get());
    }

    public static GetProviderSecondaryFactory create(a<RemoteDataProviderGet> provider, a<RemoteDataProvider> provider2) {
        return new GetProviderSecondaryFactory(provider, provider2);
    }

    /**
     * Parameter order Get then remote must match the GetProviderSecondary constructor.
     */
    public static GetProviderSecondary newInstance(RemoteDataProviderGet remoteDataProviderGet, RemoteDataProvider remoteDataProvider) {
        return new GetProviderSecondary(remoteDataProviderGet, remoteDataProvider);
    }
}
