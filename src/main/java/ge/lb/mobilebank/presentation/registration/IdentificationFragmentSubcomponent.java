/*
 * Declares the Dagger Android injector for IdentificationFragment, with a nested Builder acting as
 * the factory that creates it.
 */
package ge.lb.mobilebank.presentation.registration;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.registration.identification.IdentificationFragment;

public interface IdentificationFragmentSubcomponent extends AndroidInjector<IdentificationFragment> {

	interface Builder extends AndroidInjector.Factory<IdentificationFragment> {
	}
}
