/*
 * Assembles a CreditInfoRepositoryImpl for Dagger from three Provider handles captured by create
 * or the constructor. Nothing is resolved until get(), which pulls one instance from each handle
 * and passes them on to newInstance. The factory holds no finished repository, so each get() call
 * yields a new one.
 */
package app.data.repository;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.PublicRemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import javax.inject.Provider;

/**
 * Joins the two remote providers with PublicRemoteDataProvider into one CreditInfoRepositoryImpl.
 */
public final class PublicProviderFactory implements Factory<CreditInfoRepositoryImpl> {
    /**
     * Field order here matches create, get and newInstance: remote, Get, public.
     */
    private final Provider<RemoteDataProvider> remoteDataProvider;
    private final Provider<RemoteDataProviderGet> remoteDataProviderGet;
    private final Provider<PublicRemoteDataProvider> publicRemoteDataProvider;

    public PublicProviderFactory(Provider<RemoteDataProvider> provider, Provider<RemoteDataProviderGet> provider2, Provider<PublicRemoteDataProvider> provider3) {
        this.remoteDataProvider = provider;
        this.remoteDataProviderGet = provider2;
        this.publicRemoteDataProvider = provider3;
    }

    @Override
    public CreditInfoRepositoryImpl get() {
        // Arguments are evaluated left to right, so the remote provider is resolved first and the
        // public one last; an exception from an earlier provider stops the later ones from being
        // resolved.
        return newInstance(this.remoteDataProvider.get(), this.remoteDataProviderGet.get(), this.publicRemoteDataProvider.get());
    }

    public static PublicProviderFactory create(Provider<RemoteDataProvider> provider, Provider<RemoteDataProviderGet> provider2, Provider<PublicRemoteDataProvider> provider3) {
        return new PublicProviderFactory(provider, provider2, provider3);
    }

    /**
     * Order is remote, Get, public and must match the CreditInfoRepositoryImpl constructor and create.
     */
    public static CreditInfoRepositoryImpl newInstance(RemoteDataProvider remoteDataProvider, RemoteDataProviderGet remoteDataProviderGet, PublicRemoteDataProvider publicRemoteDataProvider) {
        return new CreditInfoRepositoryImpl(remoteDataProvider, remoteDataProviderGet, publicRemoteDataProvider);
    }
}
