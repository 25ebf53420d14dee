/*
 * Creates FindPersonUsernameInteractor for Dagger from an AuthApi, the same single dependency that
 * FindPersonInteractor_Factory uses.
 */
package app.mobile.bank.domain.interactor.registration;

import app.interactor.registration.FindPersonUsernameInteractor;
import app.repository.AuthApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FindPersonUsernameInteractor_Factory implements Factory<FindPersonUsernameInteractor> {
    /**
     * Held unresolved: the AuthApi is requested only inside get(), so creating the factory does
     * not touch the AuthApi binding.
     */
    private final Provider<AuthApi> provider;

    public FindPersonUsernameInteractor_Factory(Provider<AuthApi> provider) {
        this.provider = provider;
    }

    public static FindPersonUsernameInteractor_Factory create(Provider<AuthApi> provider) {
        return new FindPersonUsernameInteractor_Factory(provider);
    }

    public static FindPersonUsernameInteractor newInstance(AuthApi repository) {
        return new FindPersonUsernameInteractor(repository);
    }

    @Override
    public FindPersonUsernameInteractor get() {
        // Builds a fresh interactor per call.
        return newInstance(provider.get());
    }
}
