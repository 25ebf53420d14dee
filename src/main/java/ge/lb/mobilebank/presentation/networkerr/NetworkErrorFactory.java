package ge.lb.mobilebank.presentation.networkerr;

import app.maintenance.interactor.GetMaintenanceInteractor;

import dagger.internal.Factory;

/**
 * Creates NetworkErrorPresenter instances.
 */
public final class NetworkErrorFactory implements Factory<NetworkErrorPresenter> {
  @Override
  public NetworkErrorPresenter get() {
    // get() passes null for the maintenance interactor. Only newInstance takes a real one.
    return newInstance(null);
  }

  public static NetworkErrorPresenter newInstance(GetMaintenanceInteractor maintenanceInteractor) {
    return new NetworkErrorPresenter(maintenanceInteractor);
  }
}
