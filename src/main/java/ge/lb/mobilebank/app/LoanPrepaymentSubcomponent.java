/*
 * Declares the injector for LoanPrepaymentActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.loan_prepayment.LoanPrepaymentActivity;

public interface LoanPrepaymentSubcomponent extends AndroidInjector<LoanPrepaymentActivity> {

    interface Builder extends AndroidInjector.Factory<LoanPrepaymentActivity> {}
}
