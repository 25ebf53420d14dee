/*
 * Supplies a String for the refusal screen that the extras module reads from the Bundle as the
 * currency.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefusalTitleFactory implements Factory<String> {
  private final RefusalRemittanceInfoExtras module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public RefusalTitleFactory(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RefusalTitleFactory create(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new RefusalTitleFactory(module, bundleProvider);
  }

  /**
   * The currency goes through Preconditions.checkNotNullFromProvides, unlike the amount and rate, which are returned directly.
   */
  public static String provideTitle(RefusalRemittanceInfoExtras module, Bundle bundle) {
    // A null currency ends here as a NullPointerException instead of being returned to the caller
    // of get().
    return Preconditions.checkNotNullFromProvides(module.provideCurrency(bundle));
  }

  @Override
  public String get() {
    // Each call reads the Bundle afresh from bundleProvider and repeats provideCurrency; no value
    // is kept between calls.
    return provideTitle(module, bundleProvider.get());
  }
}
