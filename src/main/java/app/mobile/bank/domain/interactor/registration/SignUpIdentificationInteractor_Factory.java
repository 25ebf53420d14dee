/*
 * Produces SignUpIdentificationInteractor for Dagger from one AuthApi dependency, resolved only
 * when get() is called.
 */
package app.mobile.bank.domain.interactor.registration;

import app.interactor.registration.SignUpIdentificationInteractor;
import app.repository.AuthApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignUpIdentificationInteractor_Factory implements Factory<SignUpIdentificationInteractor> {
    private final Provider<AuthApi> provider;

    public SignUpIdentificationInteractor_Factory(Provider<AuthApi> provider) {
        this.provider = provider;
    }

    public static SignUpIdentificationInteractor_Factory create(Provider<AuthApi> provider) {
        return new SignUpIdentificationInteractor_Factory(provider);
    }

    /**
     * Takes the AuthApi under the name repository and passes it as the sole constructor argument.
     */
    public static SignUpIdentificationInteractor newInstance(AuthApi repository) {
        return new SignUpIdentificationInteractor(repository);
    }

    @Override
    public SignUpIdentificationInteractor get() {
        // Each call yields a separate interactor built on whatever AuthApi the provider returns.
        return newInstance(provider.get());
    }
}
