/*
 * Supplies the ApprovalRequest that DigipassRequestArguments extracts from a Bundle. Each get
 * fetches the Bundle again and extracts the request again.
 */
package ge.lb.mobilebank.presentation.digipass.request.details;

import android.os.Bundle;

import com.twilio.auth.external.ApprovalRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApprovalRequestProvider implements Factory<ApprovalRequest> {
  private final DigipassRequestArguments module;

  /**
   * Source of the Bundle the request is read from; it is called once per get.
   */
  private final Provider<Bundle> bundleProvider;

  public ApprovalRequestProvider(DigipassRequestArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ApprovalRequestProvider create(DigipassRequestArguments module,
      Provider<Bundle> bundleProvider) {
    return new ApprovalRequestProvider(module, bundleProvider);
  }

  /**
   * A null request from the module ends in a NullPointerException from checkNotNullFromProvides,
   * so get never returns null.
   */
  public static ApprovalRequest provideApprovalRequest(DigipassRequestArguments module,
      Bundle bundle) {
    // The result passes through Preconditions.checkNotNullFromProvides before it is returned, so this provider hands back whatever
    // that call yields for the module's value.
    return Preconditions.checkNotNullFromProvides(module.getApprovalRequest(bundle));
  }

  @Override
  public ApprovalRequest get() {
    return provideApprovalRequest(module, bundleProvider.get());
  }
}
