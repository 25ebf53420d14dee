/*
 * Dagger-Android injector that fills the injected members of a RevenuesActivity, created per
 * instance by its Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues.RevenuesActivity;

public interface RevenuesActivitySubcomponent extends AndroidInjector<RevenuesActivity> {
  interface Factory extends AndroidInjector.Factory<RevenuesActivity> {
  }
}
