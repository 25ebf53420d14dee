package ge.lb.mobilebank.presentation.networkerr;

import app.maintenance.interactor.GetMaintenanceInteractor;

import e.b.c_2;

/**
 * Creates NetworkErrorPresenter instances.
 */
public final class NetworkErrorFactory implements c_2<NetworkErrorPresenter> {
  @Override
  public NetworkErrorPresenter get() {
    // get() passes null for the maintenance interactor. Only newInstance takes a real one.
    return newInstance(null);
  }

  public static NetworkErrorPresenter newInstance(GetMaintenanceInteractor maintenanceInteractor) {
    return new NetworkErrorPresenter(maintenanceInteractor);
  }
}
