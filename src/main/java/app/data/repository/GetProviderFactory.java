/*
 * Supplies GetProviderPair objects to Dagger. The constructor keeps a RemoteDataProviderGet
 * provider and a RemoteDataProvider provider. get() resolves both and passes them to newInstance,
 * which calls the GetProviderPair constructor. No result is cached, so each get() yields a new
 * pair.
 */
package app.data.repository;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import javax.inject.Provider;

public final class GetProviderFactory implements Factory<GetProviderPair> {
    private final Provider<RemoteDataProviderGet> remoteDataProviderGet;
    private final Provider<RemoteDataProvider> remoteDataProvider;

    public GetProviderFactory(Provider<RemoteDataProviderGet> provider, Provider<RemoteDataProvider> provider2) {
        this.remoteDataProviderGet = provider;
        this.remoteDataProvider = provider2;
    }

    @Override
    public GetProviderPair get() {
        // The Get provider is resolved before the remote one, following argument order.
        return newInstance(this.remoteDataProviderGet.get(), this.remoteDataProvider.get());
    }

    public static GetProviderFactory create(Provider<RemoteDataProviderGet> provider, Provider<RemoteDataProvider> provider2) {
        return new GetProviderFactory(provider, provider2);
    }

    /**
     * Get first, then remote; this must follow the GetProviderPair constructor's parameter order.
     */
    public static GetProviderPair newInstance(RemoteDataProviderGet remoteDataProviderGet, RemoteDataProvider remoteDataProvider) {
        return new GetProviderPair(remoteDataProviderGet, remoteDataProvider);
    }
}
