/*
 * Declares an AndroidInjector for InvestmentsFragment, whose nested Builder is an
 * AndroidInjector.Factory for that same fragment type.
 */
package ge.lb.mobilebank.presentation.main.dashboard;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.investments.InvestmentsFragment;

public interface ReportSubcomponent extends AndroidInjector<InvestmentsFragment> {
    public interface Builder extends AndroidInjector.Factory<InvestmentsFragment> {}
}
