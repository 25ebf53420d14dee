/*
 * Declares the Dagger Android injector for PersonInfoRegistrationFragment, with a nested Builder
 * acting as the factory that creates it.
 */
package ge.lb.mobilebank.presentation.registration;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.registration.find_person.PersonInfoRegistrationFragment;

public interface PersonInfoRegistrationFragmentSubcomponent extends AndroidInjector<PersonInfoRegistrationFragment> {

	interface Builder extends AndroidInjector.Factory<PersonInfoRegistrationFragment> {
	}
}
