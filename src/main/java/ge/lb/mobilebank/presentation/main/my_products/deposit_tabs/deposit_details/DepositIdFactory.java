/*
 * Dagger factory that reads the deposit id out of a Bundle via DepositArgumentsHelper, fetching
 * the Bundle from its provider on each get.
 */
package ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details;

import android.os.Bundle;

import dagger.internal.Factory;

public final class DepositIdFactory implements Factory<Long> {
  private final DepositArgumentsHelper arguments;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public DepositIdFactory(DepositArgumentsHelper arguments,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.arguments = arguments;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Long get() {
    return proxyProvideDepositId(arguments, bundleProvider.get());
  }

  public static DepositIdFactory create(DepositArgumentsHelper arguments,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new DepositIdFactory(arguments, bundleProvider);
  }

  /**
   * Returns a primitive long, so unlike the other extractors in this document there is no null
   * check. get autoboxes the value into the Long that the factory type requires.
   */
  public static long proxyProvideDepositId(DepositArgumentsHelper instance, Bundle bundle) {
    return instance.getDepositId(bundle);
  }
}
