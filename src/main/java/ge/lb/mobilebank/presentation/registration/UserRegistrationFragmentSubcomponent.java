/*
 * Declares the Dagger Android injector for UserRegistrationFragment, with a nested Builder acting
 * as the factory that creates it.
 */
package ge.lb.mobilebank.presentation.registration;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.registration.credentials.UserRegistrationFragment;

public interface UserRegistrationFragmentSubcomponent extends AndroidInjector<UserRegistrationFragment> {

	interface Builder extends AndroidInjector.Factory<UserRegistrationFragment> {
	}
}
