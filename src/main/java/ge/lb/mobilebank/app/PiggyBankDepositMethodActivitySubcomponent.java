/*
 * Dagger-Android injector that fills the injected members of a PiggyBankDepositMethodActivity,
 * created for each activity instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method.PiggyBankDepositMethodActivity;

public interface PiggyBankDepositMethodActivitySubcomponent
    extends AndroidInjector<PiggyBankDepositMethodActivity> {
  interface Factory extends AndroidInjector.Factory<PiggyBankDepositMethodActivity> {
  }
}
