/*
 * Dagger factory for StartVerificationSessionInteractor. It stores an AuthApi provider, and get()
 * resolves it and passes the result through newInstance to the interactor constructor, producing a
 * new interactor per call.
 */
package app.mobile.bank.domain.interactor.registration;

import app.interactor.registration.StartVerificationSessionInteractor;
import app.repository.AuthApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartVerificationSessionInteractor_Factory implements Factory<StartVerificationSessionInteractor> {
    private final Provider<AuthApi> provider;

    public StartVerificationSessionInteractor_Factory(Provider<AuthApi> provider) {
        this.provider = provider;
    }

    public static StartVerificationSessionInteractor_Factory create(Provider<AuthApi> provider) {
        return new StartVerificationSessionInteractor_Factory(provider);
    }

    /**
     * Lets callers outside the Dagger graph build the interactor from an AuthApi they supply.
     */
    public static StartVerificationSessionInteractor newInstance(AuthApi repository) {
        return new StartVerificationSessionInteractor(repository);
    }

    @Override
    public StartVerificationSessionInteractor get() {
        return newInstance(provider.get());
    }
}
