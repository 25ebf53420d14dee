/*
 * Gives ConfirmPreApprovedLoanActivity an AndroidInjector whose inject method takes that activity,
 * with Builder as the matching factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.ConfirmPreApprovedLoanActivity;

public interface ConfirmPreApprovedLoanSubcomponent extends AndroidInjector<ConfirmPreApprovedLoanActivity> {

    interface Builder extends AndroidInjector.Factory<ConfirmPreApprovedLoanActivity> {}
}
