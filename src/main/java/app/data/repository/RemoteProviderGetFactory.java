package app.data.repository;

import e.b.c_2;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider;
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import h.a.a;

/**
 * Same inputs as RemoteProviderAndGetFactory but produces ProviderGetHolder instead.
 */
public final class RemoteProviderGetFactory implements c_2<ProviderGetHolder> {
    private final a<RemoteDataProvider> remoteDataProvider;
    private final a<RemoteDataProviderGet> remoteDataProviderGet;

    public RemoteProviderGetFactory(a<RemoteDataProvider> provider, a<RemoteDataProviderGet> provider2) {
        this.remoteDataProvider = provider;
        this.remoteDataProviderGet = provider2;
    }

    @Override
    public ProviderGetHolder get() {
        // Remote is resolved before Get; a new holder is built per call.
        return newInstance(this.remoteDataProvider.get(), this.remoteDataProviderGet.get());
    }

    public static RemoteProviderGetFactory create(a<RemoteDataProvider> provider, a<RemoteDataProviderGet> provider2) {
        return new RemoteProviderGetFactory(provider, provider2);
    }

    /**
     * Argument order remote then Get follows the ProviderGetHolder constructor; keep create in
     * line with it.
     */
    public static ProviderGetHolder newInstance(RemoteDataProvider remoteDataProvider, RemoteDataProviderGet remoteDataProviderGet) {
        return new ProviderGetHolder(remoteDataProvider, remoteDataProviderGet);
    }
}
