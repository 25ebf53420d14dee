/*
 * Supplies GetPhoneIndexesInteractor to Dagger, built around an AuthApi pulled from the stored
 * provider on each get() call.
 */
package app.mobile.bank.domain.interactor.registration;

import app.interactor.registration.GetPhoneIndexesInteractor;
import app.repository.AuthApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPhoneIndexesInteractor_Factory implements Factory<GetPhoneIndexesInteractor> {
    private final Provider<AuthApi> provider;

    public GetPhoneIndexesInteractor_Factory(Provider<AuthApi> provider) {
        this.provider = provider;
    }

    public static GetPhoneIndexesInteractor_Factory create(Provider<AuthApi> provider) {
        return new GetPhoneIndexesInteractor_Factory(provider);
    }

    /**
     * Also usable without Dagger: pass an AuthApi and receive a newly constructed interactor.
     */
    public static GetPhoneIndexesInteractor newInstance(AuthApi repository) {
        return new GetPhoneIndexesInteractor(repository);
    }

    @Override
    public GetPhoneIndexesInteractor get() {
        // Nothing is cached; each call constructs again.
        return newInstance(provider.get());
    }
}
