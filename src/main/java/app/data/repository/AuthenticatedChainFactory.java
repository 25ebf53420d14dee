/*
 * Builds an AuthRepositoryImpl for Dagger from five injected dependencies. The constructor and
 * create only store the five Provider handles, so nothing is resolved until get() runs, and a
 * provider that throws fails there rather than at wiring time. get() pulls one instance from each
 * Provider and hands them to the static newInstance, which also serves callers that already hold
 * all five objects. The factory keeps no built object, so every get() call constructs a fresh
 * AuthRepositoryImpl; any sharing comes from how the Providers themselves are bound.
 */
package app.data.repository;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;
import ge.lb.mobilebank.data.data_providers.remote.UnauthenticatedRemoteDataProvider;

import javax.inject.Provider;

public final class AuthenticatedChainFactory implements Factory<AuthRepositoryImpl> {
    /**
     * Named session and query but typed LocalDataProvider and RuntimeDataProvider; match these
     * fields by type rather than by name when rewiring.
     */
    private final Provider<LocalDataProvider> session;
    private final Provider<UnauthenticatedRemoteDataProvider> unauthenticatedRemoteDataProvider;
    private final Provider<RuntimeDataProvider> query;
    private final Provider<RemoteDataProviderGet> remoteDataProviderGet;
    private final Provider<RemoteDataProvider> remoteDataProvider;

    public AuthenticatedChainFactory(Provider<LocalDataProvider> provider, Provider<UnauthenticatedRemoteDataProvider> provider2, Provider<RuntimeDataProvider> provider3, Provider<RemoteDataProviderGet> provider4, Provider<RemoteDataProvider> provider5) {
        this.session = provider;
        this.unauthenticatedRemoteDataProvider = provider2;
        this.query = provider3;
        this.remoteDataProviderGet = provider4;
        this.remoteDataProvider = provider5;
    }

    @Override
    public AuthRepositoryImpl get() {
        // Java evaluates arguments left to right, so the providers are resolved in field order:
        // session, unauthenticated remote, query, Get, then remote.
        return newInstance(this.session.get(), this.unauthenticatedRemoteDataProvider.get(), this.query.get(), this.remoteDataProviderGet.get(), this.remoteDataProvider.get());
    }

    /**
     * Static entry point that wraps the five providers without resolving any of them; argument
     * order must match the constructor.
     */
    public static AuthenticatedChainFactory create(Provider<LocalDataProvider> provider, Provider<UnauthenticatedRemoteDataProvider> provider2, Provider<RuntimeDataProvider> provider3, Provider<RemoteDataProviderGet> provider4, Provider<RemoteDataProvider> provider5) {
        return new AuthenticatedChainFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Five parameters of distinct types; keep this order in step with create and with the
     * AuthRepositoryImpl constructor.
     */
    public static AuthRepositoryImpl newInstance(LocalDataProvider localDataProvider, UnauthenticatedRemoteDataProvider unauthenticatedRemoteDataProvider, RuntimeDataProvider runtimeDataProvider, RemoteDataProviderGet remoteDataProviderGet, RemoteDataProvider remoteDataProvider) {
        return new AuthRepositoryImpl(localDataProvider, unauthenticatedRemoteDataProvider, runtimeDataProvider, remoteDataProviderGet, remoteDataProvider);
    }
}
