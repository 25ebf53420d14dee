/*
 * Supplies a boolean read from a Bundle through isRefinance on the stored CashbackBundleReader.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cashback;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashbackFlagFactory implements Factory<Boolean> {
  private final CashbackBundleReader module;

  private final Provider<Bundle> bundleProvider;

  public CashbackFlagFactory(CashbackBundleReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // The primitive from provideFlag is boxed to Boolean, so it is never null. A fresh Bundle is
    // requested from its provider on every call.
    return provideFlag(module, bundleProvider.get());
  }

  public static CashbackFlagFactory create(CashbackBundleReader module,
      Provider<Bundle> bundleProvider) {
    return new CashbackFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(CashbackBundleReader instance, Bundle bundle) {
    return instance.isRefinance(bundle);
  }
}
