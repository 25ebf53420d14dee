/*
 * Dagger injector type for ConfirmAutomaticPaymentActivity, whose nested Builder is the
 * AndroidInjector factory used to create injector instances for it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentActivity;

public interface ConfirmAutomaticPaymentActivitySubcomponent extends
        AndroidInjector<ConfirmAutomaticPaymentActivity> {
    interface Builder extends AndroidInjector.Factory<ConfirmAutomaticPaymentActivity> {
    }
}
