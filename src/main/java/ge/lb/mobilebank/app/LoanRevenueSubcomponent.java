/*
 * Declares the injector for LoanRevenueActivity, with a nested Builder serving as the factory that
 * produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenueActivity;

public interface LoanRevenueSubcomponent extends AndroidInjector<LoanRevenueActivity> {

    interface Builder extends AndroidInjector.Factory<LoanRevenueActivity> {}
}
