/*
 * Assigns the dispatching Android injector to the monitor activity's fragmentInjector field
 * through a static method, while the instance route through injectMembers throws instead.
 */
package ge.lb.mobilebank.presentation.authorization.monitor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class MonitorActivityMembersInjector implements MembersInjector<MonitorAuthorisationActivity> {
  @Override
  public void injectMembers(MonitorAuthorisationActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  /**
   * Writes the field directly; a later call replaces any injector set earlier.
   */
  public static void injectAndroidInjector(MonitorAuthorisationActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentInjector = androidInjector;
  }
}
