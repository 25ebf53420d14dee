/*
 * Offers a static newInstance that builds a RalriVelViewPresenter from a confirm use case, a
 * maintenance interactor, callbacks and local data. Its get cannot be used and throws
 * UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.digipass.presenter;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.digipass.RalriVelPresenterCallbacks;

import app.data.local.LocalDataProvider;
import app.ralrivel.usecase.RalriVelConfirmUseCase;
import app.maintenance.interactor.GetMaintenanceInteractor;

public final class ViewPresenterFactory implements Factory<RalriVelViewPresenter> {
  @Override
  public RalriVelViewPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * Passes the four arguments to the constructor in the same order; nothing here injects a
   * RuntimeDataProvider.
   */
  public static RalriVelViewPresenter newInstance(RalriVelConfirmUseCase confirmUseCase,
      GetMaintenanceInteractor maintenanceInteractor,
      RalriVelPresenterCallbacks ralriVelPresenterCallbacks,
      LocalDataProvider configProvider) {
    return new RalriVelViewPresenter(confirmUseCase, maintenanceInteractor, ralriVelPresenterCallbacks, configProvider);
  }
}
