package ge.lb.mobilebank.presentation.registration.reviewfactories;

import dagger.internal.Factory;

import app.interactor.registration.SetUpSecretWordInteractor;
import app.interactor.registration.SkipSecretWordInteractor;

import ge.lb.mobilebank.presentation.registration.RegistrationData;
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator;

/**
 * Factory for SecretWordPresenter with no dependency sources of its own.
 */
public final class ReviewSummaryFactory implements Factory<SecretWordPresenter> {
    @Override
    public SecretWordPresenter get() {
        // Always builds the presenter with all four inputs null; only create() with real arguments
        // supplies collaborators.
        return create(null, null, null, null);
    }

    public static SecretWordPresenter create(RegistrationNavigator registrationNavigator, SkipSecretWordInteractor skipSecretWordInteractor, SetUpSecretWordInteractor setUpSecretWordInteractor, RegistrationData registrationData) {
        return new SecretWordPresenter(registrationNavigator, skipSecretWordInteractor, setUpSecretWordInteractor, registrationData);
    }
}
