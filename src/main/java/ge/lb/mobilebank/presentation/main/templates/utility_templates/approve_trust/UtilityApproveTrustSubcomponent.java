/*
 * Declares a Dagger Android injector for PinCodeFragment, whose nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface UtilityApproveTrustSubcomponent extends AndroidInjector<PinCodeFragment> {
  interface Builder extends AndroidInjector.Factory<PinCodeFragment> {}
}
