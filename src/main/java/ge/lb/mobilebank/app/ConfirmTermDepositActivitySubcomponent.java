/*
 * Dagger-Android injector that fills the injected members of a ConfirmTermDepositActivity, created
 * per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm.ConfirmTermDepositActivity;

public interface ConfirmTermDepositActivitySubcomponent
    extends AndroidInjector<ConfirmTermDepositActivity> {
  interface Factory extends AndroidInjector.Factory<ConfirmTermDepositActivity> {
  }
}
