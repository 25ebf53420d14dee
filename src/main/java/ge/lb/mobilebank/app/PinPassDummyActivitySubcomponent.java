/*
 * Dagger-Android injector that fills the injected members of a PinPassDummyActivity, created per
 * instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity;

public interface PinPassDummyActivitySubcomponent extends AndroidInjector<PinPassDummyActivity> {
  interface Factory extends AndroidInjector.Factory<PinPassDummyActivity> {
  }
}
