/*
 * Declares a Dagger Android injector for CreateRevenueFragment, with a nested factory type that
 * creates an injector for a given fragment instance.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income.CreateRevenueFragment;

public interface IncomeSubcomponent extends AndroidInjector<CreateRevenueFragment> {
  interface IncomeSubcomponentBuilder extends AndroidInjector.Factory<CreateRevenueFragment> {}
}
