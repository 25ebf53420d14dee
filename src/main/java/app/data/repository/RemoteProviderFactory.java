/*
 * Produces ProviderHolder objects for Dagger by resolving a single RemoteDataProvider in get() and
 * wrapping it through newInstance. Nothing is cached here.
 */
package app.data.repository;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;

import javax.inject.Provider;

public final class RemoteProviderFactory implements Factory<ProviderHolder> {
    private final Provider<RemoteDataProvider> remoteDataProvider;

    public RemoteProviderFactory(Provider<RemoteDataProvider> provider) {
        this.remoteDataProvider = provider;
    }

    @Override
    public ProviderHolder get() {
        return newInstance(this.remoteDataProvider.get());
    }

    public static RemoteProviderFactory create(Provider<RemoteDataProvider> provider) {
        return new RemoteProviderFactory(provider);
    }

    /**
     * Used by get() and usable directly with an already built RemoteDataProvider.
     */
    public static ProviderHolder newInstance(RemoteDataProvider remoteDataProvider) {
        return new ProviderHolder(remoteDataProvider);
    }
}
