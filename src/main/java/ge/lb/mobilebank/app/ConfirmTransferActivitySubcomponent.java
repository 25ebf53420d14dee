/*
 * Dagger-Android injector that fills the injected members of a ConfirmTransferActivity, created
 * per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferActivity;

public interface ConfirmTransferActivitySubcomponent
    extends AndroidInjector<ConfirmTransferActivity> {
  interface Factory extends AndroidInjector.Factory<ConfirmTransferActivity> {
  }
}
