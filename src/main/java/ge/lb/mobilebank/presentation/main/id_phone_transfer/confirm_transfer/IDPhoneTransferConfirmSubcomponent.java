/*
 * Declares an AndroidInjector for PinCodeFragment, with a nested Builder that serves as its
 * AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface IDPhoneTransferConfirmSubcomponent extends AndroidInjector<PinCodeFragment> {
  public interface Builder extends AndroidInjector.Factory<PinCodeFragment> {
  }
}
