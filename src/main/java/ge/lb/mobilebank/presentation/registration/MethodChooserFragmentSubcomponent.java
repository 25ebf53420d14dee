/*
 * Declares the Dagger Android injector for MethodChooserFragment, with a nested Builder acting as
 * its factory.
 */
package ge.lb.mobilebank.presentation.registration;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.registration.method_chooser.MethodChooserFragment;

public interface MethodChooserFragmentSubcomponent extends AndroidInjector<MethodChooserFragment> {

	interface Builder extends AndroidInjector.Factory<MethodChooserFragment> {
	}
}
