/*
 * Reads a MaintenanceResponse out of a Bundle for Dagger: get() takes the Bundle from its Provider
 * on each call and passes it, with the MaintenanceExtras, to provideResponse, which returns the
 * result of getResponse.
 */
package ge.lb.mobilebank.presentation.maintenance;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse;

public final class MaintenanceResponseFactory implements Factory<MaintenanceResponse> {
  private final MaintenanceExtras module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public MaintenanceResponseFactory(MaintenanceExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public MaintenanceResponse get() {
    return provideResponse(module, bundleProvider.get());
  }

  public static MaintenanceResponseFactory create(MaintenanceExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new MaintenanceResponseFactory(module, bundleProvider);
  }

  /**
   * Unlike the Bundle factory, this method applies no null check, so a null response from
   * getResponse is passed on as is.
   */
  public static MaintenanceResponse provideResponse(MaintenanceExtras module, Bundle bundle) {
    return module.getResponse(bundle);
  }
}
