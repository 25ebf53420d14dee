/*
 * Declares a Dagger-android injector for the PinCodeFragment in the pincode package, with a nested
 * Factory that creates one for each fragment instance.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode.PinCodeFragment;

public interface AuthorizationEasyMethodsDialogSubcomponent extends
    AndroidInjector<PinCodeFragment> {
  interface Factory extends AndroidInjector.Factory<PinCodeFragment> {}
}
