/*
 * Reads the remittance amount for the refusal screen from a Bundle through the extras module; no
 * null check is applied because provideAmount returns a primitive.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import dagger.internal.Factory;

public final class RefusalAmountFactory implements Factory<Double> {
  private final RefusalRemittanceInfoExtras module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public RefusalAmountFactory(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RefusalAmountFactory create(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new RefusalAmountFactory(module, bundleProvider);
  }

  public static double provideAmount(RefusalRemittanceInfoExtras module, Bundle bundle) {
    return module.provideAmount(bundle);
  }

  @Override
  public Double get() {
    // The primitive double from provideAmount is autoboxed here to meet the Factory<Double> return
    // type.
    return provideAmount(module, bundleProvider.get());
  }
}
