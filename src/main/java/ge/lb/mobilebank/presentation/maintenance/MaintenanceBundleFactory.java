package ge.lb.mobilebank.presentation.maintenance;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Supplies the extras Bundle taken from a MaintenanceActivity.
 */
public final class MaintenanceBundleFactory implements c_2<Bundle> {
  private final MaintenanceExtras module;

  private final h.a.a<MaintenanceActivity> activityProvider;

  public MaintenanceBundleFactory(MaintenanceExtras module,
      h.a.a<MaintenanceActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }

  public static MaintenanceBundleFactory create(MaintenanceExtras module,
      h.a.a<MaintenanceActivity> activityProvider) {
    return new MaintenanceBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(MaintenanceExtras module, MaintenanceActivity activity) {
    // The extras pass through e_2.e before being returned.
    return e_2.e(module.getExtras(activity));
  }
}
