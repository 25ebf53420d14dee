/*
 * Declares the injector for DebitCardInfoFragment, with a nested Builder acting as the
 * AndroidInjector.Factory that creates it per fragment.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.presenter.DebitCardInfoFragment;

public interface ResultSubcomponent extends AndroidInjector<DebitCardInfoFragment> {

    interface Builder extends AndroidInjector.Factory<DebitCardInfoFragment> {
    }
}
