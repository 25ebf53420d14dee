/*
 * Dagger-Android injector that fills the injected members of a ManageOffersActivity, created per
 * instance by its Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.manage_offers.ManageOffersActivity;

public interface ManageOffersActivitySubcomponent extends AndroidInjector<ManageOffersActivity> {
  interface Factory extends AndroidInjector.Factory<ManageOffersActivity> {
  }
}
