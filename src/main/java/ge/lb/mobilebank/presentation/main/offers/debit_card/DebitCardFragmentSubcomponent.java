/*
 * Declares the injector for BranchFragment, with a nested Builder serving as the
 * AndroidInjector.Factory that creates it per fragment instance.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.view.BranchFragment;

public interface DebitCardFragmentSubcomponent extends AndroidInjector<BranchFragment> {

    interface Builder extends AndroidInjector.Factory<BranchFragment> {
    }
}
