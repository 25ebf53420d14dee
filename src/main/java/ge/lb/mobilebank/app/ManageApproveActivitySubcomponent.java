/*
 * Dagger-Android injector that fills the injected members of a ManageApproveActivity, created per
 * instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.two_factor.ManageApproveActivity;

public interface ManageApproveActivitySubcomponent
    extends AndroidInjector<ManageApproveActivity> {
  interface Factory extends AndroidInjector.Factory<ManageApproveActivity> {
  }
}
