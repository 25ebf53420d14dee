/*
 * Supplies a String read from a Bundle through getProductId on the stored CashbackBundleReader.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cashback;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CashbackStringFactory implements Factory<String> {
  private final CashbackBundleReader module;

  private final Provider<Bundle> bundleProvider;

  public CashbackStringFactory(CashbackBundleReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // The Bundle provider is called on every get, so the product id is read again each time and
    // nothing is cached.
    return provideString(module, bundleProvider.get());
  }

  public static CashbackStringFactory create(CashbackBundleReader module,
      Provider<Bundle> bundleProvider) {
    return new CashbackStringFactory(module, bundleProvider);
  }

  public static String provideString(CashbackBundleReader instance, Bundle bundle) {
    // Throws NullPointerException when getProductId returns null, so this method never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getProductId(bundle));
  }
}
