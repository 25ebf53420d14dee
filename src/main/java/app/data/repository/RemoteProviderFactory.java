package app.data.repository;

import e.b.c_2;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;

import h.a.a;

/**
 * Single-dependency factory; ProviderHolder receives only the remote provider.
 */
public final class RemoteProviderFactory implements c_2<ProviderHolder> {
    private final a<RemoteDataProvider> remoteDataProvider;

    public RemoteProviderFactory(a<RemoteDataProvider> provider) {
        this.remoteDataProvider = provider;
    }

    @Override
    public ProviderHolder get() {
        // Resolves the provider on every call, so each get() yields a new ProviderHolder.
        return newInstance(this.remoteDataProvider.get());
    }

    public static RemoteProviderFactory create(a<RemoteDataProvider> provider) {
        return new RemoteProviderFactory(provider);
    }

    /**
     * Direct construction path that skips the supplier.
     */
    public static ProviderHolder newInstance(RemoteDataProvider remoteDataProvider) {
        return new ProviderHolder(remoteDataProvider);
    }
}
