/*
 * Declares a Dagger Android injector for LoanDetailsFragment, with a nested factory type that
 * creates one for a given fragment.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details.LoanDetailsFragment;

public interface LoanDetailsSubcomponent extends AndroidInjector<LoanDetailsFragment> {
    public interface LoanDetailsSubcomponentBuilder extends AndroidInjector.Factory<LoanDetailsFragment> {}
}
