/*
 * Declares a Dagger Android injector for DistributionPlaceFragment, with a nested factory type
 * that creates an injector for a given fragment instance.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location.DistributionPlaceFragment;

public interface DistributionLocationSubcomponent extends AndroidInjector<DistributionPlaceFragment> {
  interface DistributionLocationSubcomponentBuilder extends AndroidInjector.Factory<DistributionPlaceFragment> {}
}
