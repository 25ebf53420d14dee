/*
 * Turns the Bundle from bundleProvider into an ApprovalRequest through the ExtrasReader's
 * getApprovalRequest. get fetches the bundle and hands it, together with the module, to the static
 * provideApprovalRequest.
 */
package ge.lb.mobilebank.presentation.digipass;

import android.os.Bundle;

import com.twilio.auth.external.ApprovalRequest;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RalriVelModule_ProvideApprovalRequestFactory implements Factory<ApprovalRequest> {
  private final ExtrasReader module;

  private final Provider<Bundle> bundleProvider;

  public RalriVelModule_ProvideApprovalRequestFactory(ExtrasReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ApprovalRequest get() {
    return provideApprovalRequest(module, bundleProvider.get());
  }

  public static RalriVelModule_ProvideApprovalRequestFactory create(ExtrasReader module,
      Provider<Bundle> bundleProvider) {
    return new RalriVelModule_ProvideApprovalRequestFactory(module, bundleProvider);
  }

  public static ApprovalRequest provideApprovalRequest(ExtrasReader module, Bundle bundle) {
    // The value from getApprovalRequest is returned as is, with no null check applied here, so the
    // consumer receives exactly what the reader yields.
    return module.getApprovalRequest(bundle);
  }
}
