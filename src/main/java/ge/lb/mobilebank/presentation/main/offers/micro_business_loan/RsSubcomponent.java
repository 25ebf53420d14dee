/*
 * Declares a Dagger Android injector for MBLoanCheckFragment, with a nested factory type that
 * creates an injector for a given fragment instance.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs.MBLoanCheckFragment;

public interface RsSubcomponent extends AndroidInjector<MBLoanCheckFragment> {
  interface RsSubcomponentBuilder extends AndroidInjector.Factory<MBLoanCheckFragment> {}
}
