/*
 * Derives a boolean from the method screen's Bundle with PiggyBankBundleReader.isSameMethod,
 * reading the Bundle from its provider on every get() call.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PiggyBankMethodFlagFactory implements Factory<Boolean> {
  private final PiggyBankBundleReader factory;

  private final Provider<Bundle> bundleProvider;

  public PiggyBankMethodFlagFactory(PiggyBankBundleReader factory,
      Provider<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  public static PiggyBankMethodFlagFactory create(PiggyBankBundleReader factory,
      Provider<Bundle> bundleProvider) {
    return new PiggyBankMethodFlagFactory(factory, bundleProvider);
  }

  public static boolean readFlag(PiggyBankBundleReader instance, Bundle bundle) {
    return instance.isSameMethod(bundle);
  }

  /**
   * Boxes the primitive from readFlag; PiggyBankMethodPresenterFactory unboxes a Provider<Boolean>
   * value back into its boolean sameMethod argument.
   */
  @Override
  public Boolean get() {
    return readFlag(factory, bundleProvider.get());
  }
}
