/*
 * Yields the remittance provider model for the refusal screen: get() fetches a Bundle from
 * bundleProvider and passes it to the extras module's provideProvider. The static provideProvider
 * lets a caller supply the module and the Bundle directly, skipping the Provider lookup.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel;

public final class RefusalProviderFactory implements Factory<RemittanceProviderModel> {
  private final RefusalRemittanceInfoExtras module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public RefusalProviderFactory(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RefusalProviderFactory create(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new RefusalProviderFactory(module, bundleProvider);
  }

  /**
   * The provider goes through Preconditions.checkNotNullFromProvides; the bundle comes from the activity bundle factory, which
   * reads the activity's intent extras.
   */
  public static RemittanceProviderModel provideProvider(RefusalRemittanceInfoExtras module,
      Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(module.provideProvider(bundle));
  }

  @Override
  public RemittanceProviderModel get() {
    // Nothing is cached: every get() call asks bundleProvider again and reruns provideProvider,
    // and a null result throws NullPointerException through checkNotNullFromProvides.
    return provideProvider(module, bundleProvider.get());
  }
}
