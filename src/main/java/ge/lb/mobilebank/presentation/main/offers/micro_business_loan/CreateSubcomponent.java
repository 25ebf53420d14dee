/*
 * Declares a Dagger Android injector for MBLoanCreateFragment, with a nested factory type that
 * creates an injector for a given fragment instance.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create.MBLoanCreateFragment;

public interface CreateSubcomponent extends AndroidInjector<MBLoanCreateFragment> {
  interface CreateSubcomponentBuilder extends AndroidInjector.Factory<MBLoanCreateFragment> {}
}
