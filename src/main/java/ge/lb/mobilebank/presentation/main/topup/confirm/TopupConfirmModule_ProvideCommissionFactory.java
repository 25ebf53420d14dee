/*
 * Supplies the TopUpsCommissionResponse for top-up confirmation, which
 * TopupConfirmArguments.getCommission reads from a Bundle. The Bundle is asked of its provider on
 * every get(), so the commission always reflects the Bundle that provider currently returns.
 */
package ge.lb.mobilebank.presentation.main.topup.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.network.billing.TopUpsCommissionResponse;

import javax.inject.Provider;

public final class TopupConfirmModule_ProvideCommissionFactory implements Factory<TopUpsCommissionResponse> {
  private final TopupConfirmArguments module;

  private final Provider<Bundle> bundleProvider;

  public TopupConfirmModule_ProvideCommissionFactory(TopupConfirmArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static TopupConfirmModule_ProvideCommissionFactory create(TopupConfirmArguments module,
      Provider<Bundle> bundleProvider) {
    return new TopupConfirmModule_ProvideCommissionFactory(module, bundleProvider);
  }

  public static TopUpsCommissionResponse provideCommission(TopupConfirmArguments instance,
      Bundle dataBundle) {
    // Throws NullPointerException when getCommission yields null, so a missing commission blocks
    // construction of the presenter that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.getCommission(dataBundle));
  }

  @Override
  public TopUpsCommissionResponse get() {
    // The module instance is fixed at construction, and only the Bundle varies between calls.
    return provideCommission(module, bundleProvider.get());
  }
}
