/*
 * Declares an AndroidInjector for PinCodeFragment, whose nested Factory creates that injector from
 * a PinCodeFragment instance.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface ConfirmAutomaticPaymentSubcomponent extends AndroidInjector<PinCodeFragment> {
  public interface Factory extends AndroidInjector.Factory<PinCodeFragment> { }
}
