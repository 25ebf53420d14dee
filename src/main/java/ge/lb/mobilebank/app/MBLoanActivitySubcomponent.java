/*
 * Dagger-Android injector that fills the injected members of an MBLoanActivity, created by its
 * Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivity;

public interface MBLoanActivitySubcomponent extends AndroidInjector<MBLoanActivity> {
  interface Factory extends AndroidInjector.Factory<MBLoanActivity> {
  }
}
