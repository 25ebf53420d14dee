package ge.lb.mobilebank.presentation.main.automatic_payments;

import dagger.android.b_2;

import ge.lb.mobilebank.presentation.main.automatic_payments.standing_order_list.StandingOrdersFragment;

/**
 * Subcomponent that injects a StandingOrdersFragment.
 */
public interface PaymentsSecondSubcomponent extends b_2<StandingOrdersFragment> {
  interface Builder extends b_2.a<StandingOrdersFragment> {
  }
}
