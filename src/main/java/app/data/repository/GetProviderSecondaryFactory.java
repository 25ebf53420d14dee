/*
 * Produces GetProviderSecondary objects for Dagger from a RemoteDataProviderGet and a
 * RemoteDataProvider. The two Provider handles are stored untouched by create or the constructor.
 * They are resolved only inside get(), which forwards the results to newInstance for construction.
 * Because nothing is kept between calls, repeated get() calls build separate instances.
 */
package app.data.repository;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import javax.inject.Provider;

public final class GetProviderSecondaryFactory implements Factory<GetProviderSecondary> {
    private final Provider<RemoteDataProviderGet> remoteDataProviderGet;
    private final Provider<RemoteDataProvider> remoteDataProvider;

    public GetProviderSecondaryFactory(Provider<RemoteDataProviderGet> provider, Provider<RemoteDataProvider> provider2) {
        this.remoteDataProviderGet = provider;
        this.remoteDataProvider = provider2;
    }

    @Override
    public GetProviderSecondary get() {
        return newInstance(this.remoteDataProviderGet.get(), this.remoteDataProvider.get());
    }

    public static GetProviderSecondaryFactory create(Provider<RemoteDataProviderGet> provider, Provider<RemoteDataProvider> provider2) {
        return new GetProviderSecondaryFactory(provider, provider2);
    }

    /**
     * Takes Get before remote; keep in step with the GetProviderSecondary constructor if its
     * signature changes.
     */
    public static GetProviderSecondary newInstance(RemoteDataProviderGet remoteDataProviderGet, RemoteDataProvider remoteDataProvider) {
        return new GetProviderSecondary(remoteDataProviderGet, remoteDataProvider);
    }
}
