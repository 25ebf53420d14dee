/*
 * Dagger injector for CheckCreditInfoActivity, with a nested Builder acting as the AndroidInjector
 * factory that creates injector instances.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info.CheckCreditInfoActivity;

public interface CheckCreditInfoActivitySubcomponent extends
        AndroidInjector<CheckCreditInfoActivity> {
    interface Builder extends AndroidInjector.Factory<CheckCreditInfoActivity> {
    }
}
