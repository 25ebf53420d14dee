/*
 * Dagger-Android injector that fills the injected members of a RevenueServiceSMSActivity, created
 * per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms.RevenueServiceSMSActivity;

public interface RevenueServiceSMSActivitySubcomponent
    extends AndroidInjector<RevenueServiceSMSActivity> {
  interface Factory extends AndroidInjector.Factory<RevenueServiceSMSActivity> {
  }
}
