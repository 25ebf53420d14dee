/*
 * Declares the injector for CardDetailsFragment, its nested Builder serving as the
 * AndroidInjector.Factory that creates it per fragment.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.details.CardDetailsFragment;

public interface ReviewSubcomponent extends AndroidInjector<CardDetailsFragment> {
    interface Builder extends AndroidInjector.Factory<CardDetailsFragment> {
    }
}
