/*
 * Declares the injector for PinCodeFragment, with a nested Builder that serves as its
 * AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface RegisterCreditCardSubcomponent extends AndroidInjector<PinCodeFragment> {
  interface Builder extends AndroidInjector.Factory<PinCodeFragment> {
  }
}
