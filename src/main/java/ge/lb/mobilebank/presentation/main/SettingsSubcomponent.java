/*
 * Declares the AndroidInjector for TransfersFragment despite the settings-based name, with Builder
 * as its AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.cards.TransfersFragment;

public interface SettingsSubcomponent extends AndroidInjector<TransfersFragment> {
  interface Builder extends AndroidInjector.Factory<TransfersFragment> {
  }
}
