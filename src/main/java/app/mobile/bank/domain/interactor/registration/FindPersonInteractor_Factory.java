/*
 * Dagger factory for FindPersonInteractor; its only dependency is an AuthApi, taken from the
 * provider when get() is called.
 */
package app.mobile.bank.domain.interactor.registration;

import app.interactor.registration.FindPersonInteractor;
import app.repository.AuthApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FindPersonInteractor_Factory implements Factory<FindPersonInteractor> {
    private final Provider<AuthApi> provider;

    public FindPersonInteractor_Factory(Provider<AuthApi> provider) {
        this.provider = provider;
    }

    public static FindPersonInteractor_Factory create(Provider<AuthApi> provider) {
        return new FindPersonInteractor_Factory(provider);
    }

    public static FindPersonInteractor newInstance(AuthApi repository) {
        return new FindPersonInteractor(repository);
    }

    @Override
    public FindPersonInteractor get() {
        // Constructs a new FindPersonInteractor on each call, so calls do not share an interactor
        // object.
        return newInstance(provider.get());
    }
}
