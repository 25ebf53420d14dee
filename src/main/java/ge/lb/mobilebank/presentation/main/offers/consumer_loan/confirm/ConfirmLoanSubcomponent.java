/*
 * Declares the AndroidInjector used to inject PinCodeFragment, with a Builder that acts as its
 * factory.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface ConfirmLoanSubcomponent extends AndroidInjector<PinCodeFragment> {
  interface Builder extends AndroidInjector.Factory<PinCodeFragment> {
  }
}
