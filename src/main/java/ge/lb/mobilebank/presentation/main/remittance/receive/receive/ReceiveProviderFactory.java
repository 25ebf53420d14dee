/*
 * Provides the remittance provider model for the receive screen, read from a Bundle by the extras
 * module's getRemittanceProvider. get() chains bundleProvider into provideProvider, and the static
 * method lets callers pass the module and the Bundle themselves.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.receive;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel;

public final class ReceiveProviderFactory implements Factory<RemittanceProviderModel> {
  private final ReceiveRemittanceExtras module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public ReceiveProviderFactory(ReceiveRemittanceExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ReceiveProviderFactory create(ReceiveRemittanceExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new ReceiveProviderFactory(module, bundleProvider);
  }

  /**
   * The provider goes through Preconditions.checkNotNullFromProvides; each get() reads the bundle again rather than caching it.
   */
  public static RemittanceProviderModel provideProvider(ReceiveRemittanceExtras module,
      Bundle bundle) {
    // A null from getRemittanceProvider is turned into a NullPointerException by
    // checkNotNullFromProvides, so callers of provideProvider get either a non-null model or an
    // exception.
    return Preconditions.checkNotNullFromProvides(module.getRemittanceProvider(bundle));
  }

  @Override
  public RemittanceProviderModel get() {
    return provideProvider(module, bundleProvider.get());
  }
}
