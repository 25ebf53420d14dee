package app.data.repository;

import e.b.c_2;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import h.a.a;

/**
 * Get-first two-provider factory producing GetProviderHolder.
 */
public final class GetProviderHolderFactory implements c_2<GetProviderHolder> {
    private final a<RemoteDataProviderGet> remoteDataProviderGet;
    private final a<RemoteDataProvider> remoteDataProvider;

    public GetProviderHolderFactory(a<RemoteDataProviderGet> provider, a<RemoteDataProvider> provider2) {
        this.remoteDataProviderGet = provider;
        this.remoteDataProvider = provider2;
    }

    @Override
    public GetProviderHolder get() {
        // Resolves Get then remote each call and returns a fresh holder.
        return newInstance(this.remoteDataProviderGet.get(), this.remoteDataProvider.get());
    }

    public static GetProviderHolderFactory create(a<RemoteDataProviderGet> provider, a<RemoteDataProvider> provider2) {
        return new GetProviderHolderFactory(provider, provider2);
    }

    /**
     * Order Get then remote must match the GetProviderHolder constructor and create.
     */
    public static GetProviderHolder newInstance(RemoteDataProviderGet remoteDataProviderGet, RemoteDataProvider remoteDataProvider) {
        return new GetProviderHolder(remoteDataProviderGet, remoteDataProvider);
    }
}
