package app.data.repository;

import e.b.c_2;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import h.a.a;

public final class RemoteProviderAndGetFactory implements c_2<RemoteProviderPair> {
    /**
     * The provider is held, not its value, so each get() asks it again for a fresh or scoped
     * instance.
     */
    private final a<RemoteDataProvider> remoteDataProvider;
    private final a<RemoteDataProviderGet> remoteDataProviderGet;

    public RemoteProviderAndGetFactory(a<RemoteDataProvider> provider, a<RemoteDataProviderGet> provider2) {
        this.remoteDataProvider = provider;
        this.remoteDataProviderGet = provider2;
    }

    @Override
    public RemoteProviderPair get() {
        // Resolves both dependencies on every call; whether they are shared depends on how a is
        // bound.
        return newInstance(this.remoteDataProvider.get(), this.remoteDataProviderGet.get());
    }

    public static RemoteProviderAndGetFactory create(a<RemoteDataProvider> provider, a<RemoteDataProviderGet> provider2) {
        return new RemoteProviderAndGetFactory(provider, provider2);
    }

    /**
     * Static constructor path, usable without a factory instance; argument order must match the
     * constructor of RemoteProviderPair.
     */
    public static RemoteProviderPair newInstance(RemoteDataProvider remoteDataProvider, RemoteDataProviderGet remoteDataProviderGet) {
        return new RemoteProviderPair(remoteDataProvider, remoteDataProviderGet);
    }
}
