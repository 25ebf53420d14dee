/*
 * Builds a SecondRegistrationPresenter from a navigator, an identification interactor and
 * registration data that the caller supplies. The factory holds no providers.
 */
package ge.lb.mobilebank.presentation.registration.provider.second;

import app.interactor.registration.SignUpIdentificationInteractor;

import ge.lb.mobilebank.presentation.registration.RegistrationData;
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator;

public final class SecondRegistrationPresenterFactory implements dagger.internal.Factory<SecondRegistrationPresenter> {
    @Override
    public SecondRegistrationPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * The navigator comes first here, in the same order as the presenter's constructor. Each call
     * returns a new presenter.
     */
    public static SecondRegistrationPresenter create(RegistrationNavigator registrationNavigator, SignUpIdentificationInteractor signUpIdentificationInteractor, RegistrationData registrationData) {
        return new SecondRegistrationPresenter(registrationNavigator, signUpIdentificationInteractor, registrationData);
    }
}
