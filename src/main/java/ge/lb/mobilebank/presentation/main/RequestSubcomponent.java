/*
 * Declares a Dagger Android member injector for OffersFragment, with a nested Factory type that
 * creates it.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.injection2.OffersFragment;

public interface RequestSubcomponent extends AndroidInjector<OffersFragment> {

  interface Factory extends AndroidInjector.Factory<OffersFragment> {
  }
}
