/*
 * Dagger-Android injector that fills the injected members of a ConfirmUtilitiesActivity, created
 * per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.utility.confirm.ConfirmUtilitiesActivity;

public interface ConfirmUtilitiesActivitySubcomponent
    extends AndroidInjector<ConfirmUtilitiesActivity> {
  interface Factory extends AndroidInjector.Factory<ConfirmUtilitiesActivity> {
  }
}
