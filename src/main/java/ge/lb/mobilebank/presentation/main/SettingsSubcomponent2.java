/*
 * Declares a Dagger Android member injector for DashboardFragment, with a nested Factory type that
 * creates it.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.dashboard.DashboardFragment;

public interface SettingsSubcomponent2 extends AndroidInjector<DashboardFragment> {

  interface Factory extends AndroidInjector.Factory<DashboardFragment> {
  }
}
