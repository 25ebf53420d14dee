package ge.lb.mobilebank.presentation.main.automatic_payments;

import dagger.android.b_2;

import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.DirectDebitsFragment;

/**
 * Subcomponent that injects a DirectDebitsFragment.
 */
public interface PaymentsAndroidSubcomponent extends b_2<DirectDebitsFragment> {
  interface Builder extends b_2.a<DirectDebitsFragment> {
  }
}
