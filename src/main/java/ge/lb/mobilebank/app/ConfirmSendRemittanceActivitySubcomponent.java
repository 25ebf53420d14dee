/*
 * Dagger-Android injector that fills the injected members of a ConfirmSendRemittanceActivity,
 * created per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmSendRemittanceActivity;

public interface ConfirmSendRemittanceActivitySubcomponent
    extends AndroidInjector<ConfirmSendRemittanceActivity> {
  interface Factory extends AndroidInjector.Factory<ConfirmSendRemittanceActivity> {
  }
}
