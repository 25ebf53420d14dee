/*
 * Yields, for Dagger, the int that OfferArgumentsReader.getOfferType reads from an argument
 * Bundle; get() asks its Provider for the Bundle on every call and autoboxes the int that
 * provideIndex returns to Integer.
 */
package ge.lb.mobilebank.presentation.main.injection2;

import android.os.Bundle;

import dagger.internal.Factory;

public final class MainIndexFactory implements Factory<Integer> {
  private final OfferArgumentsReader module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public MainIndexFactory(OfferArgumentsReader module, javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Integer get() {
    return provideIndex(module, bundleProvider.get());
  }

  public static MainIndexFactory create(OfferArgumentsReader module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new MainIndexFactory(module, bundleProvider);
  }

  /**
   * The Bundle is passed straight to the reader without a null check.
   */
  public static int provideIndex(OfferArgumentsReader module, Bundle args) {
    return module.getOfferType(args);
  }
}
