package ge.lb.mobilebank.presentation.maintenance;

import app.data.local.LocalDataProvider;

import e.b.c_2;

import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse;

/**
 * Creates MaintenancePresenter instances.
 */
public final class MaintenanceStateFactory implements c_2<MaintenancePresenter> {
  @Override
  public MaintenancePresenter get() {
    // get() passes null for both the response and the LocalDataProvider. Only newInstance takes
    // real values.
    return newInstance(null, null);
  }

  public static MaintenancePresenter newInstance(MaintenanceResponse response, LocalDataProvider localDataProvider) {
    return new MaintenancePresenter(response, localDataProvider);
  }
}
