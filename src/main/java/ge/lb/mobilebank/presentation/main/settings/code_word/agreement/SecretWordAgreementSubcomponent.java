/*
 * Declares an AndroidInjector for PinCodeFragment, with a nested Builder serving as its
 * AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.agreement;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface SecretWordAgreementSubcomponent extends AndroidInjector<PinCodeFragment> {
  interface Builder extends AndroidInjector.Factory<PinCodeFragment> {

  }
}
