/*
 * Builds PushTokenSyncInteractor for Dagger from two dependencies, a RegisterPushTokenInteractor
 * and a LocalDataProvider. Both providers are resolved only in get(), in that order, and the
 * results go through newInstance to the constructor.
 */
package app.mobile.bank.domain.interactor.push;

import app.interactor.push.PushTokenSyncInteractor;
import app.interactor.push.RegisterPushTokenInteractor;
import app.data.local.LocalDataProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushTokenSyncInteractor_Factory implements Factory<PushTokenSyncInteractor> {
    private final Provider<RegisterPushTokenInteractor> registerPushTokenInteractorProvider;
    /**
     * Despite its name, this provider supplies the LocalDataProvider, which reaches the
     * constructor as the second argument.
     */
    private final Provider<LocalDataProvider> clientProvider;

    public PushTokenSyncInteractor_Factory(Provider<RegisterPushTokenInteractor> registerPushTokenInteractorProvider, Provider<LocalDataProvider> clientProvider) {
        this.registerPushTokenInteractorProvider = registerPushTokenInteractorProvider;
        this.clientProvider = clientProvider;
    }

    public static PushTokenSyncInteractor_Factory create(Provider<RegisterPushTokenInteractor> registerPushTokenInteractorProvider, Provider<LocalDataProvider> clientProvider) {
        return new PushTokenSyncInteractor_Factory(registerPushTokenInteractorProvider, clientProvider);
    }

    /**
     * Parameter order matters: the register interactor comes first, then the LocalDataProvider
     * named cd.
     */
    public static PushTokenSyncInteractor newInstance(RegisterPushTokenInteractor registerPushTokenInteractor, LocalDataProvider cd) {
        return new PushTokenSyncInteractor(registerPushTokenInteractor, cd);
    }

    @Override
    public PushTokenSyncInteractor get() {
        return newInstance(registerPushTokenInteractorProvider.get(), clientProvider.get());
    }
}
