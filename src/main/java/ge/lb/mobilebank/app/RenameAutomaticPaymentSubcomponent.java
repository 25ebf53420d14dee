/*
 * Gives RenameAutomaticPaymentActivity an AndroidInjector whose inject method accepts that
 * activity, with the nested Builder as its factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment.RenameAutomaticPaymentActivity;

public interface RenameAutomaticPaymentSubcomponent extends AndroidInjector<RenameAutomaticPaymentActivity> {

    interface Builder extends AndroidInjector.Factory<RenameAutomaticPaymentActivity> {}
}
