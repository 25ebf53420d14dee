/*
 * Declares a Dagger Android injector for LiabilitiesFragment, with a nested factory type that
 * creates an injector for a given fragment instance.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary.LiabilitiesFragment;

public interface SummarySubcomponent extends AndroidInjector<LiabilitiesFragment> {
  interface SummarySubcomponentBuilder extends AndroidInjector.Factory<LiabilitiesFragment> {}
}
