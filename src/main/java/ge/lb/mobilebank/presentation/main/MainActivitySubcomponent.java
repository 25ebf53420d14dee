/*
 * Declares a Dagger Android member injector for BlockedAmountsFragment, together with the nested
 * Factory type used to create that injector.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.blockedamounts.BlockedAmountsFragment;

public interface MainActivitySubcomponent extends AndroidInjector<BlockedAmountsFragment> {

  interface Factory extends AndroidInjector.Factory<BlockedAmountsFragment> {
  }
}
