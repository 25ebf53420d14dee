/*
 * Gives ConfirmPiggyBankDepositActivity an AndroidInjector whose inject method takes that
 * activity, with Builder as the matching factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm.ConfirmPiggyBankDepositActivity;

public interface ConfirmPiggyBankDepositSubcomponent extends AndroidInjector<ConfirmPiggyBankDepositActivity> {

    interface Builder extends AndroidInjector.Factory<ConfirmPiggyBankDepositActivity> {}
}
