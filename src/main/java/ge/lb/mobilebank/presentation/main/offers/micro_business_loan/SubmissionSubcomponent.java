/*
 * Declares a Dagger Android injector for SelectRevenueFragment, with a nested factory type that
 * creates an injector for a given fragment instance.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission.SelectRevenueFragment;

public interface SubmissionSubcomponent extends AndroidInjector<SelectRevenueFragment> {
  interface SubmissionSubcomponentBuilder extends AndroidInjector.Factory<SelectRevenueFragment> {}
}
