package app.data.repository;

import e.b.c_2;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import h.a.a;

/**
 * Get-first ordering, like RemoteGetAndProviderFactory, producing GetProviderPair.
 */
public final class GetProviderFactory implements c_2<GetProviderPair> {
    private final a<RemoteDataProviderGet> remoteDataProviderGet;
    private final a<RemoteDataProvider> remoteDataProvider;

    public GetProviderFactory(a<RemoteDataProviderGet> provider, a<RemoteDataProvider> provider2) {
        this.remoteDataProviderGet = provider;
        this.remoteDataProvider = provider2;
    }

    @Override
    public GetProviderPair get() {
        // Resolves Get then remote and builds a fresh pair each call.
        return newInstance(this.remoteDataProviderGet.get(), this.remoteDataProvider.get());
    }

    public static GetProviderFactory create(a<RemoteDataProviderGet> provider, a<RemoteDataProvider> provider2) {
        return new GetProviderFactory(provider, provider2);
    }

    /**
     * Keep Get before remote to match the GetProviderPair constructor.
     */
    public static GetProviderPair newInstance(RemoteDataProviderGet remoteDataProviderGet, RemoteDataProvider remoteDataProvider) {
        return new GetProviderPair(remoteDataProviderGet, remoteDataProvider);
    }
}
