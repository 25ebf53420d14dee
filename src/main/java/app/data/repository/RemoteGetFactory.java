/*
 * Supplies GetHolder objects to Dagger by resolving one RemoteDataProviderGet in get() and
 * wrapping it through newInstance, so each call builds a new holder.
 */
package app.data.repository;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet;

import javax.inject.Provider;

public final class RemoteGetFactory implements Factory<GetHolder> {
    private final Provider<RemoteDataProviderGet> remoteDataProviderGet;

    public RemoteGetFactory(Provider<RemoteDataProviderGet> provider) {
        this.remoteDataProviderGet = provider;
    }

    @Override
    public GetHolder get() {
        return newInstance(this.remoteDataProviderGet.get());
    }

    public static RemoteGetFactory create(Provider<RemoteDataProviderGet> provider) {
        return new RemoteGetFactory(provider);
    }

    /**
     * Sole construction path shared by get() and direct callers.
     */
    public static GetHolder newInstance(RemoteDataProviderGet remoteDataProviderGet) {
        return new GetHolder(remoteDataProviderGet);
    }
}
