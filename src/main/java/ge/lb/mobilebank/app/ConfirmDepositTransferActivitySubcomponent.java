/*
 * Dagger injector type for ConfirmDepositTransferActivity, whose nested Builder is the
 * AndroidInjector factory that produces injector instances for this activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.ConfirmDepositTransferActivity;

public interface ConfirmDepositTransferActivitySubcomponent extends
        AndroidInjector<ConfirmDepositTransferActivity> {
    interface Builder extends AndroidInjector.Factory<ConfirmDepositTransferActivity> {
    }
}
