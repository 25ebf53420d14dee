/*
 * Dagger injector type for ReceiveRemittanceActivity, whose nested Builder is the AndroidInjector
 * factory that produces injectors for it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.remittance.receive.receive.ReceiveRemittanceActivity;

public interface ReceiveRemittanceActivitySubcomponent extends
        AndroidInjector<ReceiveRemittanceActivity> {
    interface Builder extends AndroidInjector.Factory<ReceiveRemittanceActivity> {
    }
}
