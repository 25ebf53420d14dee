/*
 * Builds a DisclaimerPresenter from three providers: the sign-up agreement and consent interactors
 * and the RegistrationData. Each get pulls one value from every provider and passes them, in that
 * order, to the static newInstance, which calls the presenter constructor. No instance is kept
 * between calls.
 */
package ge.lb.mobilebank.presentation.registration.disclaimer;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.interactor.registration.SignUpAgreementInteractor;
import app.interactor.registration.SignUpConsentInteractor;
import ge.lb.mobilebank.presentation.registration.RegistrationData;

public final class DisclaimerPresenterFactory implements Factory<DisclaimerPresenter> {

	@Override
	public DisclaimerPresenter get() {
		// The argument order must match the constructor: the agreement interactor, then the
		// consent interactor, then the registration data.
		return newInstance(
				signUpAgreementInteractorProvider.get(),
				signUpConsentInteractorProvider.get(),
				registrationDataProvider.get());
	}

	private final Provider<SignUpAgreementInteractor> signUpAgreementInteractorProvider;
	private final Provider<SignUpConsentInteractor> signUpConsentInteractorProvider;
	private final Provider<RegistrationData> registrationDataProvider;

	public DisclaimerPresenterFactory(Provider<SignUpAgreementInteractor> signUpAgreementInteractorProvider, Provider<SignUpConsentInteractor> signUpConsentInteractorProvider, Provider<RegistrationData> registrationDataProvider) {
		this.signUpAgreementInteractorProvider = signUpAgreementInteractorProvider;
		this.signUpConsentInteractorProvider = signUpConsentInteractorProvider;
		this.registrationDataProvider = registrationDataProvider;
	}

	/**
	 * Callable without a factory; unlike RegistrationPresenterFactory, no members are injected
	 * after construction.
	 */
	public static DisclaimerPresenter newInstance(SignUpAgreementInteractor signUpAgreementInteractor, SignUpConsentInteractor signUpConsentInteractor, RegistrationData registrationData) {
		return new DisclaimerPresenter(signUpAgreementInteractor, signUpConsentInteractor, registrationData);
	}
}
