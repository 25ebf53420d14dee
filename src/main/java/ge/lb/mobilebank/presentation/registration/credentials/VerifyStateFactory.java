package ge.lb.mobilebank.presentation.registration.credentials;

import dagger.internal.Factory;

import app.interactor.registration.CheckUsernameInteractor;
import app.interactor.registration.ResetPasswordInteractor;
import app.interactor.registration.UserRegistrationInteractor;

import ge.lb.mobilebank.presentation.registration.RegistrationData;
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator;

/**
 * Factory for CredentialsPresenter; it holds no dependency sources itself.
 */
public final class VerifyStateFactory implements Factory<CredentialsPresenter> {
    @Override
    public CredentialsPresenter get() {
        // Always builds the presenter with all five inputs null, so a usable one comes only from
        // create() with real arguments.
        return create(null, null, null, null, null);
    }

    public static CredentialsPresenter create(RegistrationNavigator registrationNavigator, UserRegistrationInteractor userRegistrationInteractor, ResetPasswordInteractor resetPasswordInteractor, CheckUsernameInteractor checkUsernameInteractor, RegistrationData registrationData) {
        return new CredentialsPresenter(registrationNavigator, userRegistrationInteractor, resetPasswordInteractor, checkUsernameInteractor, registrationData);
    }
}
