package app.data.repository;

import e.b.c_2;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import h.a.a;

/**
 * Wraps only RemoteDataProviderGet; no RemoteDataProvider is used here.
 */
public final class RemoteGetFactory implements c_2<GetHolder> {
    private final a<RemoteDataProviderGet> remoteDataProviderGet;

    public RemoteGetFactory(a<RemoteDataProviderGet> provider) {
        this.remoteDataProviderGet = provider;
    }

    @Override
    public GetHolder get() {
        // A new GetHolder per call around whatever the supplier returns.
        return newInstance(this.remoteDataProviderGet.get());
    }

    public static RemoteGetFactory create(a<RemoteDataProviderGet> provider) {
        return new RemoteGetFactory(provider);
    }

    /**
     * Static path for building a GetHolder without a supplier.
     */
    public static GetHolder newInstance(RemoteDataProviderGet remoteDataProviderGet) {
        return new GetHolder(remoteDataProviderGet);
    }
}
