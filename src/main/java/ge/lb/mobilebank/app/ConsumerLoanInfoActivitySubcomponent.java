/*
 * Dagger-Android injector that fills the injected members of a ConsumerLoanInfoActivity, created
 * per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.consumer_loan.info.ConsumerLoanInfoActivity;

public interface ConsumerLoanInfoActivitySubcomponent
    extends AndroidInjector<ConsumerLoanInfoActivity> {
  interface Factory extends AndroidInjector.Factory<ConsumerLoanInfoActivity> {
  }
}
