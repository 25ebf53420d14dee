/*
 * Declares a Dagger Android injector for UserRevenuesFragment, with a nested factory type that
 * creates an injector for a given fragment instance.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request.UserRevenuesFragment;

public interface RequestSubcomponent extends AndroidInjector<UserRevenuesFragment> {
  interface RequestSubcomponentBuilder extends AndroidInjector.Factory<UserRevenuesFragment> {}
}
