/*
 * Declares the AndroidInjector for PinCodeFragment, with a nested Builder that serves as that
 * fragment's AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface SecretWordApproveSubcomponent
    extends AndroidInjector<PinCodeFragment> {

  interface Builder extends AndroidInjector.Factory<PinCodeFragment> { }
}
