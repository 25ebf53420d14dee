/*
 * Declares the injector for PayPenaltiesActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.cars.penalties.pay.PayPenaltiesActivity;

public interface PayPenaltiesSubcomponent extends AndroidInjector<PayPenaltiesActivity> {

    interface Builder extends AndroidInjector.Factory<PayPenaltiesActivity> {}
}
