package ge.lb.mobilebank.presentation.registration.disclaimer;

import e.b.c_2;

import h.a.a;

import app.interactor.registration.SignUpAgreementInteractor;
import app.interactor.registration.SignUpConsentInteractor;
import ge.lb.mobilebank.presentation.registration.RegistrationData;

/**
 * Builds a DisclaimerPresenter from the agreement and consent interactors and the RegistrationData
 * read from the intent extras.
 */
public final class DisclaimerPresenterFactory implements c_2<DisclaimerPresenter> {

	@Override
	public DisclaimerPresenter get() {
		// Pulls a fresh value from each provider on every call, in constructor order: agreement,
		// consent, then data.
		return newInstance(
				signUpAgreementInteractorProvider.get(),
				signUpConsentInteractorProvider.get(),
				registrationDataProvider.get());
	}

	private final a<SignUpAgreementInteractor> signUpAgreementInteractorProvider;
	private final a<SignUpConsentInteractor> signUpConsentInteractorProvider;
	private final a<RegistrationData> registrationDataProvider;

	public DisclaimerPresenterFactory(a<SignUpAgreementInteractor> signUpAgreementInteractorProvider, a<SignUpConsentInteractor> signUpConsentInteractorProvider, a<RegistrationData> registrationDataProvider) {
		this.signUpAgreementInteractorProvider = signUpAgreementInteractorProvider;
		this.signUpConsentInteractorProvider = signUpConsentInteractorProvider;
		this.registrationDataProvider = registrationDataProvider;
	}

	public static DisclaimerPresenter newInstance(SignUpAgreementInteractor signUpAgreementInteractor, SignUpConsentInteractor signUpConsentInteractor, RegistrationData registrationData) {
		return new DisclaimerPresenter(signUpAgreementInteractor, signUpConsentInteractor, registrationData);
	}
}
