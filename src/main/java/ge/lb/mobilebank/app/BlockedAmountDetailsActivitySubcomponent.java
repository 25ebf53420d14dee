/*
 * Dagger-Android injector that fills the injected members of a BlockedAmountDetailsActivity,
 * created per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.blocked_amount_details.BlockedAmountDetailsActivity;

public interface BlockedAmountDetailsActivitySubcomponent
    extends AndroidInjector<BlockedAmountDetailsActivity> {
  interface Factory extends AndroidInjector.Factory<BlockedAmountDetailsActivity> {
  }
}
