/*
 * Declares the AndroidInjector for PinCodeLoginFragment, along with a Factory that creates one
 * injector per fragment instance.
 */
package ge.lb.mobilebank.presentation.authorization;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.authorization.pincode.PinCodeLoginFragment;

public interface ConfirmSubcomponent extends AndroidInjector<PinCodeLoginFragment> {
    interface Factory extends AndroidInjector.Factory<PinCodeLoginFragment> {
    }
}
