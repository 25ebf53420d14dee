/*
 * Declares the injector for DebitCardConfirmationFragment, with a nested Builder acting as the
 * AndroidInjector.Factory that creates it for a given fragment instance.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.DebitCardConfirmationFragment;

public interface ConfirmationSubcomponent extends AndroidInjector<DebitCardConfirmationFragment> {

    interface Builder extends AndroidInjector.Factory<DebitCardConfirmationFragment> {
    }
}
