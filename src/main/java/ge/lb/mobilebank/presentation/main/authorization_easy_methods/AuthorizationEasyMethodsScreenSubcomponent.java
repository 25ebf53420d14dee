/*
 * Declares a Dagger-android injector for the PinCodeFragment in the args package. That is a
 * different class from the PinCodeFragment in the pincode package.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface AuthorizationEasyMethodsScreenSubcomponent extends AndroidInjector<PinCodeFragment> {
  interface Factory extends AndroidInjector.Factory<PinCodeFragment> {}
}
