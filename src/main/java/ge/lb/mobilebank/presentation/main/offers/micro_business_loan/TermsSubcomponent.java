/*
 * Declares a Dagger Android injector for LoanInfoFragment, with a nested factory type that creates
 * an injector for a given fragment instance.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.terms.LoanInfoFragment;

public interface TermsSubcomponent extends AndroidInjector<LoanInfoFragment> {
  interface TermsSubcomponentBuilder extends AndroidInjector.Factory<LoanInfoFragment> {}
}
