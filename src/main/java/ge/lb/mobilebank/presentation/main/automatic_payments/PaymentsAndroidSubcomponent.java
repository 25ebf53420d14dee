/*
 * Declares a dagger-android AndroidInjector for DirectDebitsFragment, together with a nested
 * Builder that extends AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.DirectDebitsFragment;

public interface PaymentsAndroidSubcomponent extends AndroidInjector<DirectDebitsFragment> {
  interface Builder extends AndroidInjector.Factory<DirectDebitsFragment> {
  }
}
