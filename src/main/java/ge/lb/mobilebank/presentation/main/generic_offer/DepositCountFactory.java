/*
 * Turns an argument Bundle into the int that OfferArgsReader.readOfferType reads from it, offered
 * as a Dagger Factory of Integer; get() fetches a fresh Bundle from its Provider on every call and
 * delegates to the static provideCount.
 */
package ge.lb.mobilebank.presentation.main.generic_offer;

import android.os.Bundle;

import dagger.internal.Factory;

public final class DepositCountFactory implements Factory<Integer> {
  private final OfferArgsReader module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public DepositCountFactory(OfferArgsReader module, javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Integer get() {
    return provideCount(module, bundleProvider.get());
  }

  public static DepositCountFactory create(OfferArgsReader module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new DepositCountFactory(module, bundleProvider);
  }

  public static int provideCount(OfferArgsReader module, Bundle bundle) {
    return module.readOfferType(bundle);
  }
}
