/*
 * Declares an AndroidInjector for PinCodeFragment, with a nested builder interface that extends
 * AndroidInjector.Factory for the same type.
 */
package ge.lb.mobilebank.presentation.main.utility.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface ConfirmUtilitiesSubcomponent extends AndroidInjector<PinCodeFragment> {
  interface ConfirmUtilitiesSubcomponentBuilder extends AndroidInjector.Factory<PinCodeFragment> {}
}
