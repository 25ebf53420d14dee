/*
 * Declares the injector for DepositTransferActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.deposit_transfer.DepositTransferActivity;

public interface DepositTransferSubcomponent extends AndroidInjector<DepositTransferActivity> {

    interface Builder extends AndroidInjector.Factory<DepositTransferActivity> {}
}
