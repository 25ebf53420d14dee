/*
 * Declares a Dagger Android injector for SecondRegistrationStateMapper, with a nested Builder
 * acting as its injector factory.
 */
package ge.lb.mobilebank.presentation.registration;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.registration.provider.second.SecondRegistrationStateMapper;

public interface DisclaimerModule extends AndroidInjector<SecondRegistrationStateMapper> {

	interface Builder extends AndroidInjector.Factory<SecondRegistrationStateMapper> {
	}
}
