/*
 * Declares the injector for CloseCardFragment, with a nested Builder as the
 * AndroidInjector.Factory that creates it per fragment.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.closecard.CloseCardFragment;

public interface LimitSubcomponent extends AndroidInjector<CloseCardFragment> {

    interface Builder extends AndroidInjector.Factory<CloseCardFragment> {
    }
}
