/*
 * Declares the injector for PaymentOrderDetailsActivity, paired with a nested Builder that is the
 * factory type producing that injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.payment_order_details.PaymentOrderDetailsActivity;

public interface PaymentOrderDetailsSubcomponent extends AndroidInjector<PaymentOrderDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<PaymentOrderDetailsActivity> {}
}
