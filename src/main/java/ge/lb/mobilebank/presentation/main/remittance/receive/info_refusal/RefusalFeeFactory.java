/*
 * Reads a Double for the refusal screen from a Bundle through the extras module's provideRate and
 * exposes it as a Factory<Double>.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import dagger.internal.Factory;

public final class RefusalFeeFactory implements Factory<Double> {
  private final RefusalRemittanceInfoExtras module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public RefusalFeeFactory(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RefusalFeeFactory create(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new RefusalFeeFactory(module, bundleProvider);
  }

  /**
   * Returns a boxed Double straight from the module without going through Preconditions.checkNotNullFromProvides, unlike the string
   * and model values.
   */
  public static Double provideFee(RefusalRemittanceInfoExtras module, Bundle bundle) {
    return module.provideRate(bundle);
  }

  @Override
  public Double get() {
    // If provideRate returns null, that null reaches the caller of get() unchanged, since
    // provideFee adds no check; each call also fetches the Bundle again.
    return provideFee(module, bundleProvider.get());
  }
}
