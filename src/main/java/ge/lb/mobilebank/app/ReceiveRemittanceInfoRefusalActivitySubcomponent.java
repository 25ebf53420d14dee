/*
 * Dagger injector type for ReceiveRemittanceInfoRefusalActivity, whose nested Builder is the
 * AndroidInjector factory used to create injector instances for this activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal.ReceiveRemittanceInfoRefusalActivity;

public interface ReceiveRemittanceInfoRefusalActivitySubcomponent extends
        AndroidInjector<ReceiveRemittanceInfoRefusalActivity> {
    interface Builder extends AndroidInjector.Factory<ReceiveRemittanceInfoRefusalActivity> {
    }
}
