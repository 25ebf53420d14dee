/*
 * Dagger-Android injector that fills the injected members of a PiggyBankDepositDetailsActivity,
 * created for each activity instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details.PiggyBankDepositDetailsActivity;

public interface PiggyBankDepositDetailsActivitySubcomponent
    extends AndroidInjector<PiggyBankDepositDetailsActivity> {
  interface Factory extends AndroidInjector.Factory<PiggyBankDepositDetailsActivity> {
  }
}
