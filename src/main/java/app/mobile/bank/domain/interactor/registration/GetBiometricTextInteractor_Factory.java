/*
 * Dagger factory for GetBiometricTextInteractor. Unlike the other registration factories here, its
 * dependency is an AvatarApi rather than an AuthApi; get() obtains it from the provider and passes
 * it to the constructor.
 */
package app.mobile.bank.domain.interactor.registration;

import app.interactor.registration.GetBiometricTextInteractor;
import app.repository.AvatarApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetBiometricTextInteractor_Factory implements Factory<GetBiometricTextInteractor> {
    private final Provider<AvatarApi> provider;

    public GetBiometricTextInteractor_Factory(Provider<AvatarApi> provider) {
        this.provider = provider;
    }

    public static GetBiometricTextInteractor_Factory create(Provider<AvatarApi> provider) {
        return new GetBiometricTextInteractor_Factory(provider);
    }

    /**
     * Builds the interactor directly from a given AvatarApi.
     */
    public static GetBiometricTextInteractor newInstance(AvatarApi repository) {
        return new GetBiometricTextInteractor(repository);
    }

    @Override
    public GetBiometricTextInteractor get() {
        return newInstance(provider.get());
    }
}
