/*
 * Dagger factory for GetSmsCodeInteractor that hands an AuthApi, read from its provider at get()
 * time, to the interactor constructor.
 */
package app.mobile.bank.domain.interactor.registration;

import app.interactor.registration.GetSmsCodeInteractor;
import app.repository.AuthApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetSmsCodeInteractor_Factory implements Factory<GetSmsCodeInteractor> {
    private final Provider<AuthApi> provider;

    public GetSmsCodeInteractor_Factory(Provider<AuthApi> provider) {
        this.provider = provider;
    }

    public static GetSmsCodeInteractor_Factory create(Provider<AuthApi> provider) {
        return new GetSmsCodeInteractor_Factory(provider);
    }

    public static GetSmsCodeInteractor newInstance(AuthApi repository) {
        return new GetSmsCodeInteractor(repository);
    }

    @Override
    public GetSmsCodeInteractor get() {
        // Queries the provider on each call rather than once, then builds a new interactor around
        // the result.
        return newInstance(provider.get());
    }
}
