/*
 * Dagger injector for LoanHistoryActivity, with a nested Builder serving as the AndroidInjector
 * factory that creates its injectors.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history.LoanHistoryActivity;

public interface LoanHistoryActivitySubcomponent extends
        AndroidInjector<LoanHistoryActivity> {
    interface Builder extends AndroidInjector.Factory<LoanHistoryActivity> {
    }
}
