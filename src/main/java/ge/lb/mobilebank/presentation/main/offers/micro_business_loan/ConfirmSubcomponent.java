/*
 * Declares a Dagger Android injector for MicroBusinessLoanConfirmFragment, with a nested factory
 * type that creates an injector for a given fragment instance.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm.MicroBusinessLoanConfirmFragment;

public interface ConfirmSubcomponent extends AndroidInjector<MicroBusinessLoanConfirmFragment> {
  interface ConfirmSubcomponentBuilder extends AndroidInjector.Factory<MicroBusinessLoanConfirmFragment> {}
}
