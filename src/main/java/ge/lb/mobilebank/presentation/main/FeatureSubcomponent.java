/*
 * Declares the AndroidInjector for AtmListFragment, whose Builder is the matching
 * AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import app.injection.android.AtmListFragment;

public interface FeatureSubcomponent extends AndroidInjector<AtmListFragment> {
  interface Builder extends AndroidInjector.Factory<AtmListFragment> {
  }
}
