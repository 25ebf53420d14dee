/*
 * Declares a Dagger Android injector for CreditInfoFragment, with a nested factory type that
 * creates an injector for a given fragment instance.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info.CreditInfoFragment;

public interface CreditInfoSubcomponent extends AndroidInjector<CreditInfoFragment> {
  interface CreditInfoSubcomponentBuilder extends AndroidInjector.Factory<CreditInfoFragment> {}
}
