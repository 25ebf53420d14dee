/*
 * Builds a SecretWordPresenter from the navigator, the skip and set up secret word interactors,
 * and RegistrationData. get() reads each of the four Providers once, in field order, and passes
 * the values to the static create, which calls the constructor. No presenter is cached, so each
 * get() returns a new one.
 */
package ge.lb.mobilebank.presentation.registration.reviewfactories;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.interactor.registration.SetUpSecretWordInteractor;
import app.interactor.registration.SkipSecretWordInteractor;

import ge.lb.mobilebank.presentation.registration.RegistrationData;
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator;

/**
 * Factory for SecretWordPresenter.
 */
public final class ReviewSummaryFactory implements Factory<SecretWordPresenter> {
    private final Provider<RegistrationNavigator> registrationNavigatorProvider;
    private final Provider<SkipSecretWordInteractor> skipSecretWordInteractorProvider;
    private final Provider<SetUpSecretWordInteractor> setUpSecretWordInteractorProvider;
    private final Provider<RegistrationData> registrationDataProvider;

    public ReviewSummaryFactory(Provider<RegistrationNavigator> registrationNavigatorProvider, Provider<SkipSecretWordInteractor> skipSecretWordInteractorProvider, Provider<SetUpSecretWordInteractor> setUpSecretWordInteractorProvider, Provider<RegistrationData> registrationDataProvider) {
        this.registrationNavigatorProvider = registrationNavigatorProvider;
        this.skipSecretWordInteractorProvider = skipSecretWordInteractorProvider;
        this.setUpSecretWordInteractorProvider = setUpSecretWordInteractorProvider;
        this.registrationDataProvider = registrationDataProvider;
    }

    @Override
    public SecretWordPresenter get() {
        // No members injection follows, unlike the factories that add a runtime provider; the
        // presenter comes straight from create.
        return create(registrationNavigatorProvider.get(), skipSecretWordInteractorProvider.get(), setUpSecretWordInteractorProvider.get(), registrationDataProvider.get());
    }

    /**
     * Usable without a factory instance; the arguments reach the SecretWordPresenter constructor
     * in the order listed.
     */
    public static SecretWordPresenter create(RegistrationNavigator registrationNavigator, SkipSecretWordInteractor skipSecretWordInteractor, SetUpSecretWordInteractor setUpSecretWordInteractor, RegistrationData registrationData) {
        return new SecretWordPresenter(registrationNavigator, skipSecretWordInteractor, setUpSecretWordInteractor, registrationData);
    }
}
