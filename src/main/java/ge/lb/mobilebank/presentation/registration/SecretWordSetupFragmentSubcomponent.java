/*
 * Declares the Dagger Android injector for SecretWordSetupFragment, with a nested Builder acting
 * as the factory that creates it.
 */
package ge.lb.mobilebank.presentation.registration;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.registration.reviewfactories.SecretWordSetupFragment;

public interface SecretWordSetupFragmentSubcomponent extends AndroidInjector<SecretWordSetupFragment> {

	interface Builder extends AndroidInjector.Factory<SecretWordSetupFragment> {
	}
}
