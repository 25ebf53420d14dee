/*
 * Builds a ConfirmRegistrationPresenter from four providers: the confirm-registration,
 * reset-password and SMS-code interactors plus the RegistrationData. Each get pulls one value from
 * every provider and passes them, in that order, to the static newInstance, which calls the
 * presenter constructor. No instance is kept between calls.
 */
package ge.lb.mobilebank.presentation.registration.confirm_registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.interactor.registration.ConfirmRegistrationInteractor;
import app.interactor.registration.ConfirmResetPasswordInteractor;
import app.interactor.registration.GetSmsCodeInteractor;
import ge.lb.mobilebank.presentation.registration.RegistrationData;

public final class ConfirmRegistrationPresenterFactory implements Factory<ConfirmRegistrationPresenter> {

	@Override
	public ConfirmRegistrationPresenter get() {

		// Values pass by position to the constructor: the confirm interactor, then the
		// reset-password interactor, then the SMS-code interactor, then the registration data.
		return newInstance(
				confirmRegistrationInteractorProvider.get(),
				confirmResetPasswordInteractorProvider.get(),
				getSmsCodeInteractorProvider.get(),
				registrationDataProvider.get());
	}

	private final Provider<ConfirmRegistrationInteractor> confirmRegistrationInteractorProvider;
	private final Provider<ConfirmResetPasswordInteractor> confirmResetPasswordInteractorProvider;
	private final Provider<GetSmsCodeInteractor> getSmsCodeInteractorProvider;
	private final Provider<RegistrationData> registrationDataProvider;

	public ConfirmRegistrationPresenterFactory(Provider<ConfirmRegistrationInteractor> confirmRegistrationInteractorProvider, Provider<ConfirmResetPasswordInteractor> confirmResetPasswordInteractorProvider, Provider<GetSmsCodeInteractor> getSmsCodeInteractorProvider, Provider<RegistrationData> registrationDataProvider) {
		this.confirmRegistrationInteractorProvider = confirmRegistrationInteractorProvider;
		this.confirmResetPasswordInteractorProvider = confirmResetPasswordInteractorProvider;
		this.getSmsCodeInteractorProvider = getSmsCodeInteractorProvider;
		this.registrationDataProvider = registrationDataProvider;
	}

	/**
	 * The static form builds the presenter from ready values; unlike RegistrationPresenterFactory,
	 * nothing is injected after the constructor runs.
	 */
	public static ConfirmRegistrationPresenter newInstance(ConfirmRegistrationInteractor confirmRegistrationInteractor, ConfirmResetPasswordInteractor resetPasswordInteractor, GetSmsCodeInteractor smsCodeInteractor, RegistrationData registrationData) {
		return new ConfirmRegistrationPresenter(confirmRegistrationInteractor, resetPasswordInteractor, smsCodeInteractor, registrationData);
	}
}
