package ge.lb.mobilebank.presentation.maintenance;

import android.os.Bundle;

import e.b.c_2;

import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse;

/**
 * Supplies the MaintenanceResponse stored in the activity's extras Bundle.
 */
public final class MaintenanceResponseFactory implements c_2<MaintenanceResponse> {
  private final MaintenanceExtras module;

  private final h.a.a<Bundle> bundleProvider;

  public MaintenanceResponseFactory(MaintenanceExtras module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public MaintenanceResponse get() {
    // The bundle is resolved on each call. The response is read from it through MaintenanceExtras.
    return provideResponse(module, bundleProvider.get());
  }

  public static MaintenanceResponseFactory create(MaintenanceExtras module,
      h.a.a<Bundle> bundleProvider) {
    return new MaintenanceResponseFactory(module, bundleProvider);
  }

  public static MaintenanceResponse provideResponse(MaintenanceExtras module, Bundle bundle) {
    return module.getResponse(bundle);
  }
}
