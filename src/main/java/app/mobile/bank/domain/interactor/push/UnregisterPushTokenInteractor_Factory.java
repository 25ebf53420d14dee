/*
 * Dagger factory for UnregisterPushTokenInteractor; it takes the same two dependencies,
 * CreditInfoService and LocalDataProvider, in the same order as
 * RegisterPushTokenInteractor_Factory, so both interactors can be built from the same bindings.
 */
package app.mobile.bank.domain.interactor.push;

import app.interactor.push.UnregisterPushTokenInteractor;
import app.data.local.LocalDataProvider;
import app.repository.CreditInfoService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnregisterPushTokenInteractor_Factory implements Factory<UnregisterPushTokenInteractor> {
    /**
     * Resolved first in get(), giving the service argument.
     */
    private final Provider<CreditInfoService> serviceProvider;
    /**
     * Resolved second, giving the LocalDataProvider passed as client.
     */
    private final Provider<LocalDataProvider> clientProvider;

    public UnregisterPushTokenInteractor_Factory(Provider<CreditInfoService> serviceProvider, Provider<LocalDataProvider> clientProvider) {
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
    }

    public static UnregisterPushTokenInteractor_Factory create(Provider<CreditInfoService> serviceProvider, Provider<LocalDataProvider> clientProvider) {
        return new UnregisterPushTokenInteractor_Factory(serviceProvider, clientProvider);
    }

    public static UnregisterPushTokenInteractor newInstance(CreditInfoService service, LocalDataProvider client) {
        return new UnregisterPushTokenInteractor(service, client);
    }

    @Override
    public UnregisterPushTokenInteractor get() {
        // Returns a new interactor on every call.
        return newInstance(serviceProvider.get(), clientProvider.get());
    }
}
