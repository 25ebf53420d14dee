/*
 * Builds a MaintenancePresenter for Dagger from a MaintenanceResponse and a LocalDataProvider;
 * get() fetches both from their Providers, response first, on every call and passes them to
 * newInstance, so each call yields a new presenter.
 */
package ge.lb.mobilebank.presentation.maintenance;

import app.data.local.LocalDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse;

public final class MaintenanceStateFactory implements Factory<MaintenancePresenter> {
  private final Provider<MaintenanceResponse> responseProvider;
  private final Provider<LocalDataProvider> localDataProvider;

  public MaintenanceStateFactory(Provider<MaintenanceResponse> responseProvider, Provider<LocalDataProvider> localDataProvider) {
    this.responseProvider = responseProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public MaintenancePresenter get() {
    return newInstance(responseProvider.get(), localDataProvider.get());
  }

  /**
   * Lets callers build the presenter from ready values without Providers.
   */
  public static MaintenancePresenter newInstance(MaintenanceResponse response, LocalDataProvider localDataProvider) {
    return new MaintenancePresenter(response, localDataProvider);
  }
}
