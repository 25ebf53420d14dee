/*
 * Gives AutomaticPaymentDetailsActivity an AndroidInjector whose inject method takes that
 * activity, with Builder as the matching factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsActivity;

public interface AutomaticPaymentDetailsSubcomponent extends AndroidInjector<AutomaticPaymentDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<AutomaticPaymentDetailsActivity> {}
}
