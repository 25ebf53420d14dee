/*
 * Supplies the extras Bundle of a MaintenanceActivity as a Dagger Factory: get() takes the
 * activity from its Provider on every call and passes it, with the MaintenanceExtras, to
 * provideBundle, which returns the result of getExtras after a non-null check.
 */
package ge.lb.mobilebank.presentation.maintenance;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaintenanceBundleFactory implements Factory<Bundle> {
  private final MaintenanceExtras module;

  private final javax.inject.Provider<MaintenanceActivity> activityProvider;

  public MaintenanceBundleFactory(MaintenanceExtras module,
      javax.inject.Provider<MaintenanceActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }

  public static MaintenanceBundleFactory create(MaintenanceExtras module,
      javax.inject.Provider<MaintenanceActivity> activityProvider) {
    return new MaintenanceBundleFactory(module, activityProvider);
  }

  /**
   * A null Bundle from getExtras makes the check throw NullPointerException, so this method never
   * returns null.
   */
  public static Bundle provideBundle(MaintenanceExtras module, MaintenanceActivity activity) {
    // The extras pass through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(module.getExtras(activity));
  }
}
