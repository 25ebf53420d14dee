package ge.lb.mobilebank.presentation.main.offers.debit_card;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.ConfirmationFragment;

/**
 * Dagger Android injector for ConfirmationFragment. Its Builder is the factory Dagger binds.
 */
public interface ConfirmationSubcomponent extends AndroidInjector<ConfirmationFragment> {

    interface Builder extends AndroidInjector.Factory<ConfirmationFragment> {
    }
}
