/*
 * Supplies CheckBiometricOperationInteractor to Dagger, passing in an AuthApi fetched from the
 * provider each time get() runs.
 */
package app.mobile.bank.domain.interactor.registration;

import app.interactor.registration.CheckBiometricOperationInteractor;
import app.repository.AuthApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckBiometricOperationInteractor_Factory implements Factory<CheckBiometricOperationInteractor> {
    private final Provider<AuthApi> provider;

    public CheckBiometricOperationInteractor_Factory(Provider<AuthApi> provider) {
        this.provider = provider;
    }

    public static CheckBiometricOperationInteractor_Factory create(Provider<AuthApi> provider) {
        return new CheckBiometricOperationInteractor_Factory(provider);
    }

    /**
     * This static path builds the interactor from an AuthApi the caller already has, with no
     * provider involved; get() goes through it as well.
     */
    public static CheckBiometricOperationInteractor newInstance(AuthApi repository) {
        return new CheckBiometricOperationInteractor(repository);
    }

    @Override
    public CheckBiometricOperationInteractor get() {
        return newInstance(provider.get());
    }
}
