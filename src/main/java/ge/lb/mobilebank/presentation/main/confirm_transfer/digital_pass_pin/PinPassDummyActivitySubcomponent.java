/*
 * Declares a Dagger Android injector for PinCodeFragment, with a nested Builder that serves as the
 * factory for that injector.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.digipass.pin.PinCodeFragment;

public abstract interface PinPassDummyActivitySubcomponent
  extends AndroidInjector<PinCodeFragment>
{
  public static abstract interface Builder
    extends AndroidInjector.Factory<PinCodeFragment>
  {}
}
