/*
 * Declares the injector for PaymentOrdersActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.payment_orders.PaymentOrdersActivity;

public interface PaymentOrdersSubcomponent extends AndroidInjector<PaymentOrdersActivity> {

    interface Builder extends AndroidInjector.Factory<PaymentOrdersActivity> {}
}
