/*
 * Dagger factory that yields the IBAN string for the cashback screen. On each get it fetches a
 * Bundle from its provider and hands it to CashbackArgs.provideIban.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashbackIbanFactory implements Factory<String> {
  private final CashbackArgs args;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public CashbackIbanFactory(CashbackArgs args, javax.inject.Provider<Bundle> bundleProvider) {
    this.args = args;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return proxyProvideIban(args, bundleProvider.get());
  }

  public static CashbackIbanFactory create(CashbackArgs args,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new CashbackIbanFactory(args, bundleProvider);
  }

  /**
   * A null IBAN from provideIban fails here with NullPointerException rather than reaching
   * anything that requests the String.
   */
  public static String proxyProvideIban(CashbackArgs instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.provideIban(bundle));
  }
}
