/*
 * Declares an AndroidInjector for PinCodeFragment, with a nested Builder factory that creates such
 * injectors.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface ConfirmTransferSubcomponent extends AndroidInjector<PinCodeFragment> {

    interface Builder extends AndroidInjector.Factory<PinCodeFragment> {}

}
