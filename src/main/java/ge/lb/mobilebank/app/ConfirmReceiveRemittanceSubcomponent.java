/*
 * Gives ConfirmReceiveRemittanceActivity an AndroidInjector whose inject method takes that
 * activity, with Builder as the matching factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmReceiveRemittanceActivity;

public interface ConfirmReceiveRemittanceSubcomponent extends AndroidInjector<ConfirmReceiveRemittanceActivity> {

    interface Builder extends AndroidInjector.Factory<ConfirmReceiveRemittanceActivity> {}
}
