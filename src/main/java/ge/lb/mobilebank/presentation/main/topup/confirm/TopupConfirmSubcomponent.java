/*
 * Declares an AndroidInjector for PinCodeFragment, whose nested Builder serves as its
 * AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main.topup.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface TopupConfirmSubcomponent extends AndroidInjector<PinCodeFragment> {
    interface Builder extends AndroidInjector.Factory<PinCodeFragment> {}
}
