/*
 * Declares an AndroidInjector for LoansFragment, whose nested Builder is an
 * AndroidInjector.Factory for that same fragment type.
 */
package ge.lb.mobilebank.presentation.main.dashboard;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.loans.LoansFragment;

public interface HistorySubcomponent extends AndroidInjector<LoansFragment> {
    public interface Builder extends AndroidInjector.Factory<LoansFragment> {}
}
