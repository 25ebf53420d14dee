/*
 * Dagger-Android injector that fills the injected members of a MonitorAuthorisationActivity,
 * created per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.authorization.monitor.MonitorAuthorisationActivity;

public interface MonitorAuthorisationActivitySubcomponent
    extends AndroidInjector<MonitorAuthorisationActivity> {
  interface Factory extends AndroidInjector.Factory<MonitorAuthorisationActivity> {
  }
}
