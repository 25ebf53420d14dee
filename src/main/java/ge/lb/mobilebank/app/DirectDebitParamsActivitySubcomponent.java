/*
 * Dagger-Android injector that fills the injected members of a DirectDebitParamsActivity, created
 * for each activity instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params.DirectDebitParamsActivity;

public interface DirectDebitParamsActivitySubcomponent
    extends AndroidInjector<DirectDebitParamsActivity> {
  interface Factory extends AndroidInjector.Factory<DirectDebitParamsActivity> {
  }
}
