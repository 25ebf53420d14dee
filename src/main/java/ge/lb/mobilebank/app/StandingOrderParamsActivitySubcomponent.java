/*
 * Dagger injector that fills StandingOrderParamsActivity's injected members, with a nested Builder
 * serving as the AndroidInjector factory that produces the injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params.StandingOrderParamsActivity;

public interface StandingOrderParamsActivitySubcomponent extends
        AndroidInjector<StandingOrderParamsActivity> {
    interface Builder extends AndroidInjector.Factory<StandingOrderParamsActivity> {
    }
}
