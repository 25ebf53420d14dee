/*
 * Builds a NetworkErrorPresenter for Dagger around a GetMaintenanceInteractor; get() asks the
 * Provider for the interactor on each call and passes it to newInstance, which constructs a new
 * presenter every time.
 */
package ge.lb.mobilebank.presentation.networkerr;

import app.maintenance.interactor.GetMaintenanceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkErrorFactory implements Factory<NetworkErrorPresenter> {
  private final Provider<GetMaintenanceInteractor> maintenanceInteractorProvider;

  public NetworkErrorFactory(Provider<GetMaintenanceInteractor> maintenanceInteractorProvider) {
    this.maintenanceInteractorProvider = maintenanceInteractorProvider;
  }

  @Override
  public NetworkErrorPresenter get() {
    return newInstance(maintenanceInteractorProvider.get());
  }

  /**
   * Static path for callers that already hold the interactor.
   */
  public static NetworkErrorPresenter newInstance(GetMaintenanceInteractor maintenanceInteractor) {
    return new NetworkErrorPresenter(maintenanceInteractor);
  }
}
