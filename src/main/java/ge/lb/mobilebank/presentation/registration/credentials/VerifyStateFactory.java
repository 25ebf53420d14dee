/*
 * Builds a CredentialsPresenter from five dependencies: the navigator, the user registration,
 * reset password and check username interactors, and the RegistrationData. get() fetches one value
 * from each of the five Providers and passes them in a fixed order to the static create, which
 * calls the presenter constructor. No instance is kept, so every get() yields a new presenter
 * built from fresh Provider results.
 */
package ge.lb.mobilebank.presentation.registration.credentials;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.interactor.registration.CheckUsernameInteractor;
import app.interactor.registration.ResetPasswordInteractor;
import app.interactor.registration.UserRegistrationInteractor;

import ge.lb.mobilebank.presentation.registration.RegistrationData;
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator;

/**
 * Factory for CredentialsPresenter.
 */
public final class VerifyStateFactory implements Factory<CredentialsPresenter> {
    private final Provider<RegistrationNavigator> registrationNavigatorProvider;
    private final Provider<UserRegistrationInteractor> userRegistrationInteractorProvider;
    private final Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;
    private final Provider<CheckUsernameInteractor> checkUsernameInteractorProvider;
    private final Provider<RegistrationData> registrationDataProvider;

    public VerifyStateFactory(Provider<RegistrationNavigator> registrationNavigatorProvider, Provider<UserRegistrationInteractor> userRegistrationInteractorProvider, Provider<ResetPasswordInteractor> resetPasswordInteractorProvider, Provider<CheckUsernameInteractor> checkUsernameInteractorProvider, Provider<RegistrationData> registrationDataProvider) {
        this.registrationNavigatorProvider = registrationNavigatorProvider;
        this.userRegistrationInteractorProvider = userRegistrationInteractorProvider;
        this.resetPasswordInteractorProvider = resetPasswordInteractorProvider;
        this.checkUsernameInteractorProvider = checkUsernameInteractorProvider;
        this.registrationDataProvider = registrationDataProvider;
    }

    @Override
    public CredentialsPresenter get() {
        // Java evaluates the arguments left to right, so the Providers are queried in field order,
        // navigator first and registration data last.
        return create(registrationNavigatorProvider.get(), userRegistrationInteractorProvider.get(), resetPasswordInteractorProvider.get(), checkUsernameInteractorProvider.get(), registrationDataProvider.get());
    }

    /**
     * Needs no factory instance, so a caller holding plain values can build the presenter
     * directly; the arguments reach the constructor in the same order as they are listed here.
     */
    public static CredentialsPresenter create(RegistrationNavigator registrationNavigator, UserRegistrationInteractor userRegistrationInteractor, ResetPasswordInteractor resetPasswordInteractor, CheckUsernameInteractor checkUsernameInteractor, RegistrationData registrationData) {
        return new CredentialsPresenter(registrationNavigator, userRegistrationInteractor, resetPasswordInteractor, checkUsernameInteractor, registrationData);
    }
}
