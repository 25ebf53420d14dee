/*
 * Dagger-Android injector that fills the injected members of a BlockedAmountsFilterActivity,
 * created per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.blocked_amounts.filter.BlockedAmountsFilterActivity;

public interface BlockedAmountsFilterActivitySubcomponent
    extends AndroidInjector<BlockedAmountsFilterActivity> {
  interface Factory extends AndroidInjector.Factory<BlockedAmountsFilterActivity> {
  }
}
