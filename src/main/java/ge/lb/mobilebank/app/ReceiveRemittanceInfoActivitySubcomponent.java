/*
 * Dagger injector that fills ReceiveRemittanceInfoActivity's injected members, with a nested
 * Builder serving as the AndroidInjector factory that creates it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.remittance.receive.info.ReceiveRemittanceInfoActivity;

public interface ReceiveRemittanceInfoActivitySubcomponent extends
        AndroidInjector<ReceiveRemittanceInfoActivity> {
    interface Builder extends AndroidInjector.Factory<ReceiveRemittanceInfoActivity> {
    }
}
