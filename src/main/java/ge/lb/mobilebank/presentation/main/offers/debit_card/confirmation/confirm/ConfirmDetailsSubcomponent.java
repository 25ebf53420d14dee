/*
 * Declares an AndroidInjector for ConfirmationFragment, with a nested Builder that serves as its
 * AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.details.ConfirmationFragment;

public interface ConfirmDetailsSubcomponent extends AndroidInjector<ConfirmationFragment> {
  interface Builder extends AndroidInjector.Factory<ConfirmationFragment> {
  }
}
