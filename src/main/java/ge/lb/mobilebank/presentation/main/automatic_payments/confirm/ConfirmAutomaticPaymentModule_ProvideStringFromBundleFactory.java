/*
 * Supplies a String for the confirm flow. The Bundle from bundleProvider and the stored
 * ConfirmAutomaticPaymentExtras go to provideString, which returns getCode's result for that
 * Bundle.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmAutomaticPaymentModule_ProvideStringFromBundleFactory implements Factory<String> {
  private final ConfirmAutomaticPaymentExtras module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmAutomaticPaymentModule_ProvideStringFromBundleFactory(
      ConfirmAutomaticPaymentExtras module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmAutomaticPaymentModule_ProvideStringFromBundleFactory create(
      ConfirmAutomaticPaymentExtras module, Provider<Bundle> bundleProvider) {
    return new ConfirmAutomaticPaymentModule_ProvideStringFromBundleFactory(module, bundleProvider);
  }

  /**
   * getCode's result goes through Preconditions.checkNotNullFromProvides, like the bundle, so this binding does not pass the raw
   * value on unchecked.
   */
  public static String provideString(ConfirmAutomaticPaymentExtras module, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(module.getCode(bundle));
  }

  @Override
  public String get() {
    // Nothing is cached, so every get() fetches the Bundle and calls getCode again. A null code
    // throws at this point, while whatever depends on this binding is being injected.
    return provideString(module, bundleProvider.get());
  }
}
