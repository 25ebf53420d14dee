/*
 * Dagger injector type for LoanLiabilitiesActivity, whose nested Builder is the AndroidInjector
 * factory producing injector instances for it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities.LoanLiabilitiesActivity;

public interface LoanLiabilitiesActivitySubcomponent extends
        AndroidInjector<LoanLiabilitiesActivity> {
    interface Builder extends AndroidInjector.Factory<LoanLiabilitiesActivity> {
    }
}
