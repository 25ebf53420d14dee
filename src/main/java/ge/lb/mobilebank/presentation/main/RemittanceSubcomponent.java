/*
 * Declares an AndroidInjector whose target type is RemittanceOverviewSubcomponent, with a Builder
 * serving as its AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.remittance.detail.RemittanceOverviewSubcomponent;

public interface RemittanceSubcomponent extends AndroidInjector<RemittanceOverviewSubcomponent> {
  interface Builder extends AndroidInjector.Factory<RemittanceOverviewSubcomponent> {
  }
}
