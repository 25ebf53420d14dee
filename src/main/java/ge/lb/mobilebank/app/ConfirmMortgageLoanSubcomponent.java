/*
 * Declares the injector for ConfirmMortgageLoanActivity, paired with a nested Builder that is the
 * factory type producing that injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm.ConfirmMortgageLoanActivity;

public interface ConfirmMortgageLoanSubcomponent extends AndroidInjector<ConfirmMortgageLoanActivity> {

    interface Builder extends AndroidInjector.Factory<ConfirmMortgageLoanActivity> {}
}
