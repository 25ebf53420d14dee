/*
 * Declares the injector for DebitCardFragment, its nested Builder being the
 * AndroidInjector.Factory that creates it per fragment.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.restored.DebitCardFragment;

public interface WizardSubcomponent extends AndroidInjector<DebitCardFragment> {

    interface Builder extends AndroidInjector.Factory<DebitCardFragment> {

    }
}
