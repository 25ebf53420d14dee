/*
 * Produces IdentityRepositoryImpl objects for Dagger. create or the constructor store three
 * Provider handles without resolving them. get() pulls one instance from each handle and passes
 * them to newInstance, which performs the construction. No repository is retained, so every get()
 * call builds a new one, and any sharing depends on how the providers are bound.
 */
package app.data.repository;

import app.data.local.LocalDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import javax.inject.Provider;

/**
 * Combines the two remote providers with local storage into IdentityRepositoryImpl.
 */
public final class SessionProviderGetFactory implements Factory<IdentityRepositoryImpl> {
    private final Provider<RemoteDataProvider> remoteDataProvider;
    private final Provider<RemoteDataProviderGet> remoteDataProviderGet;
    /**
     * Named session but holds the LocalDataProvider provider; it is always passed last.
     */
    private final Provider<LocalDataProvider> session;

    public SessionProviderGetFactory(Provider<RemoteDataProvider> provider, Provider<RemoteDataProviderGet> provider2, Provider<LocalDataProvider> provider3) {
        this.remoteDataProvider = provider;
        this.remoteDataProviderGet = provider2;
        this.session = provider3;
    }

    @Override
    public IdentityRepositoryImpl get() {
        // Resolved left to right, remote, then Get, then session; a provider that throws stops the
        // ones after it from being resolved.
        return newInstance(this.remoteDataProvider.get(), this.remoteDataProviderGet.get(), this.session.get());
    }

    public static SessionProviderGetFactory create(Provider<RemoteDataProvider> provider, Provider<RemoteDataProviderGet> provider2, Provider<LocalDataProvider> provider3) {
        return new SessionProviderGetFactory(provider, provider2, provider3);
    }

    /**
     * Order remote, Get, local must match the IdentityRepositoryImpl constructor and create.
     */
    public static IdentityRepositoryImpl newInstance(RemoteDataProvider remoteDataProvider, RemoteDataProviderGet remoteDataProviderGet, LocalDataProvider localDataProvider) {
        return new IdentityRepositoryImpl(remoteDataProvider, remoteDataProviderGet, localDataProvider);
    }
}
