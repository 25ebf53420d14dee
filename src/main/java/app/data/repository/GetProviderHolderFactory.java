/*
 * Builds GetProviderHolder instances for Dagger by resolving a RemoteDataProviderGet and a
 * RemoteDataProvider from stored providers. create and the constructor only capture the two
 * handles. get() resolves them and delegates to newInstance, which does the actual construction,
 * so a direct caller can skip the providers entirely. Each get() returns a new holder.
 */
package app.data.repository;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import javax.inject.Provider;

public final class GetProviderHolderFactory implements Factory<GetProviderHolder> {
    private final Provider<RemoteDataProviderGet> remoteDataProviderGet;
    private final Provider<RemoteDataProvider> remoteDataProvider;

    public GetProviderHolderFactory(Provider<RemoteDataProviderGet> provider, Provider<RemoteDataProvider> provider2) {
        this.remoteDataProviderGet = provider;
        this.remoteDataProvider = provider2;
    }

    @Override
    public GetProviderHolder get() {
        return newInstance(this.remoteDataProviderGet.get(), this.remoteDataProvider.get());
    }

    public static GetProviderHolderFactory create(Provider<RemoteDataProviderGet> provider, Provider<RemoteDataProvider> provider2) {
        return new GetProviderHolderFactory(provider, provider2);
    }

    /**
     * Parameters run Get then remote, the same order as the fields and as create.
     */
    public static GetProviderHolder newInstance(RemoteDataProviderGet remoteDataProviderGet, RemoteDataProvider remoteDataProvider) {
        return new GetProviderHolder(remoteDataProviderGet, remoteDataProvider);
    }
}
