/*
 * Declares an injector for PinCodeFragment, with a Builder that serves as the
 * AndroidInjector.Factory creating it for each fragment instance.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2.PinCodeFragment;

public interface PenaltySubcomponent extends AndroidInjector<PinCodeFragment> {
    interface Builder extends AndroidInjector.Factory<PinCodeFragment> { }
}
