package ge.lb.mobilebank.presentation.maintenance;

import app.data.local.LocalDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse;

/**
 * Creates MaintenancePresenter instances.
 */
public final class MaintenanceStateFactory implements Factory<MaintenancePresenter> {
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
