/*
 * Declares the injector for RenewalFragment, with a nested Builder as the AndroidInjector.Factory
 * that creates it per fragment.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel.RenewalFragment;

public interface SummarySubcomponent extends AndroidInjector<RenewalFragment> {
    interface Builder extends AndroidInjector.Factory<RenewalFragment> {
    }
}
