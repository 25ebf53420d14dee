/*
 * Dagger factory for RegisterPushTokenInteractor, which combines a CreditInfoService with a
 * LocalDataProvider. get() fetches the service first and the local data provider second, then
 * passes both to the constructor through newInstance.
 */
package app.mobile.bank.domain.interactor.push;

import app.interactor.push.RegisterPushTokenInteractor;
import app.data.local.LocalDataProvider;
import app.repository.CreditInfoService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterPushTokenInteractor_Factory implements Factory<RegisterPushTokenInteractor> {
    /**
     * Supplies the CreditInfoService that the interactor receives as its service argument.
     */
    private final Provider<CreditInfoService> serviceProvider;
    private final Provider<LocalDataProvider> clientProvider;

    public RegisterPushTokenInteractor_Factory(Provider<CreditInfoService> serviceProvider, Provider<LocalDataProvider> clientProvider) {
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
    }

    public static RegisterPushTokenInteractor_Factory create(Provider<CreditInfoService> serviceProvider, Provider<LocalDataProvider> clientProvider) {
        return new RegisterPushTokenInteractor_Factory(serviceProvider, clientProvider);
    }

    public static RegisterPushTokenInteractor newInstance(CreditInfoService service, LocalDataProvider client) {
        return new RegisterPushTokenInteractor(service, client);
    }

    @Override
    public RegisterPushTokenInteractor get() {
        // Each call builds a new interactor, and the factory keeps no reference to it.
        return newInstance(serviceProvider.get(), clientProvider.get());
    }
}
