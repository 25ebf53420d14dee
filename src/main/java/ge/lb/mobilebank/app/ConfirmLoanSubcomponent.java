/*
 * Declares the injector for ConfirmLoanActivity, with a nested Builder serving as the factory that
 * produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.ConfirmLoanActivity;

public interface ConfirmLoanSubcomponent extends AndroidInjector<ConfirmLoanActivity> {

    interface Builder extends AndroidInjector.Factory<ConfirmLoanActivity> {}
}
