/*
 * Builds an IdentificationPresenter from an interactor, a navigator and registration data that the
 * caller supplies. The factory keeps no state, so every presenter comes from the static create
 * method.
 */
package ge.lb.mobilebank.presentation.registration.identification;

import app.interactor.registration.SignUpIdentificationInteractor;

import ge.lb.mobilebank.presentation.registration.RegistrationData;
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator;

public final class RegistrationPresenterFactory implements dagger.internal.Factory<IdentificationPresenter> {
    @Override
    public IdentificationPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * Each call constructs a new presenter and passes the arguments to the constructor in the
     * order given here.
     */
    public static IdentificationPresenter create(SignUpIdentificationInteractor signUpIdentificationInteractor, RegistrationNavigator registrationNavigator, RegistrationData registrationData) {
        return new IdentificationPresenter(signUpIdentificationInteractor, registrationNavigator, registrationData);
    }
}
