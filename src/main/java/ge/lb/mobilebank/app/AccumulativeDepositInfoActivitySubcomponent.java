/*
 * Dagger injector that fills AccumulativeDepositInfoActivity's injected members, created through
 * the nested Builder, an AndroidInjector factory for that activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.info.AccumulativeDepositInfoActivity;

public interface AccumulativeDepositInfoActivitySubcomponent extends
        AndroidInjector<AccumulativeDepositInfoActivity> {
    interface Builder extends AndroidInjector.Factory<AccumulativeDepositInfoActivity> {
    }
}
