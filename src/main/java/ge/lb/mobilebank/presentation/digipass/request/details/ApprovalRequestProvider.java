package ge.lb.mobilebank.presentation.digipass.request.details;

import android.os.Bundle;

import com.twilio.auth.external.ApprovalRequest;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the ApprovalRequest read from the request-details Bundle; the Bundle comes from
 * bundleProvider, so it is looked up again on every get().
 */
public final class ApprovalRequestProvider implements c_2<ApprovalRequest> {
  private final DigipassRequestArguments module;

  private final a<Bundle> bundleProvider;

  public ApprovalRequestProvider(DigipassRequestArguments module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ApprovalRequestProvider create(DigipassRequestArguments module,
      a<Bundle> bundleProvider) {
    return new ApprovalRequestProvider(module, bundleProvider);
  }

  public static ApprovalRequest provideApprovalRequest(DigipassRequestArguments module,
      Bundle bundle) {
    // The result passes through e_2.e before it is returned, so this provider hands back whatever
    // that call yields for the module's value.
    return e_2.e(module.getApprovalRequest(bundle));
  }

  @Override
  public ApprovalRequest get() {
    return provideApprovalRequest(module, bundleProvider.get());
  }
}
