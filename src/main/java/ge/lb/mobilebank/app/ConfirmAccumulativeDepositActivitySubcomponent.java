/*
 * Dagger injector that fills ConfirmAccumulativeDepositActivity's injected members, with a nested
 * Builder serving as the AndroidInjector factory that produces the injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.confirm.ConfirmAccumulativeDepositActivity;

public interface ConfirmAccumulativeDepositActivitySubcomponent extends
        AndroidInjector<ConfirmAccumulativeDepositActivity> {
    interface Builder extends AndroidInjector.Factory<ConfirmAccumulativeDepositActivity> {
    }
}
