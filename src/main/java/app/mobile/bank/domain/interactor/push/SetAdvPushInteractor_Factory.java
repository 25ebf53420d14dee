/*
 * Produces SetAdvPushInteractor for Dagger from a single CreditInfoService provider, which is
 * resolved inside get().
 */
package app.mobile.bank.domain.interactor.push;

import app.interactor.push.SetAdvPushInteractor;
import app.repository.CreditInfoService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetAdvPushInteractor_Factory implements Factory<SetAdvPushInteractor> {
    private final Provider<CreditInfoService> serviceProvider;

    public SetAdvPushInteractor_Factory(Provider<CreditInfoService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static SetAdvPushInteractor_Factory create(Provider<CreditInfoService> serviceProvider) {
        return new SetAdvPushInteractor_Factory(serviceProvider);
    }

    /**
     * The service arrives under the name conditionsService and is passed as the only constructor
     * argument.
     */
    public static SetAdvPushInteractor newInstance(CreditInfoService conditionsService) {
        return new SetAdvPushInteractor(conditionsService);
    }

    @Override
    public SetAdvPushInteractor get() {
        // There is no scoping here: two get() calls give two separate interactor objects.
        return newInstance(serviceProvider.get());
    }
}
