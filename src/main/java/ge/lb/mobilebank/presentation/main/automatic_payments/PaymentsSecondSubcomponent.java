/*
 * Declares a dagger-android AndroidInjector for StandingOrdersFragment, with a nested Builder
 * extending AndroidInjector.Factory for the same fragment type.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.automatic_payments.standing_order_list.StandingOrdersFragment;

public interface PaymentsSecondSubcomponent extends AndroidInjector<StandingOrdersFragment> {
  interface Builder extends AndroidInjector.Factory<StandingOrdersFragment> {
  }
}
