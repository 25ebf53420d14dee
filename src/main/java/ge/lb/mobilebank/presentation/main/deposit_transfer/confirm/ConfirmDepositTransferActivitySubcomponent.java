package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm;

import dagger.android.b_2;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

/**
 * Subcomponent that injects the PinCodeFragment shown during deposit top-up confirmation.
 */
public abstract interface ConfirmDepositTransferActivitySubcomponent
  extends b_2<PinCodeFragment>
{
  public static abstract interface Builder
    extends b_2.a<PinCodeFragment>
  {}
}
