/*
 * Gives PayDirectDebitActivity an AndroidInjector whose inject method takes that activity, with
 * Builder as the matching factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit.PayDirectDebitActivity;

public interface PayDirectDebitSubcomponent extends AndroidInjector<PayDirectDebitActivity> {

    interface Builder extends AndroidInjector.Factory<PayDirectDebitActivity> {}
}
