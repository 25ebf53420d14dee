/*
 * Declares a Dagger Android injector for the PinCodeFragment in the args package, with a nested
 * Builder that serves as the factory for that injector.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public abstract interface ConfirmDepositTransferActivitySubcomponent
  extends AndroidInjector<PinCodeFragment>
{
  public static abstract interface Builder
    extends AndroidInjector.Factory<PinCodeFragment>
  {}
}
