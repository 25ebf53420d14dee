/*
 * Declares the injector for SelectCardFragment, its nested Builder being the
 * AndroidInjector.Factory that creates it per fragment.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard.SelectCardFragment;

public interface PinSubcomponent extends AndroidInjector<SelectCardFragment> {
    interface Builder extends AndroidInjector.Factory<SelectCardFragment> {
    }
}
