/*
 * Dagger-Android injector that fills the injected members of a PiggyBankDepositInfoActivity,
 * created per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.info.PiggyBankDepositInfoActivity;

public interface PiggyBankDepositInfoActivitySubcomponent
    extends AndroidInjector<PiggyBankDepositInfoActivity> {
  interface Factory extends AndroidInjector.Factory<PiggyBankDepositInfoActivity> {
  }
}
