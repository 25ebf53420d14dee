/*
 * Declares the AndroidInjector for SettingsFragment despite the interface name, with a Builder
 * that is its AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.profile.SettingsFragment;

public interface BillPaymentSubcomponent extends AndroidInjector<SettingsFragment> {
  interface Builder extends AndroidInjector.Factory<SettingsFragment> {
  }
}
