/*
 * Yields, for Dagger, the boolean that PincodeArguments.isFromSettings reads from a Bundle; get()
 * asks its Provider for the Bundle on every call and autoboxes the result of provideFlag to
 * Boolean.
 */
package ge.lb.mobilebank.presentation.pincode;

import android.os.Bundle;

import dagger.internal.Factory;

public final class PincodeFlagFactory implements Factory<Boolean> {
  private final PincodeArguments module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public PincodeFlagFactory(PincodeArguments module, javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }

  public static PincodeFlagFactory create(PincodeArguments module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new PincodeFlagFactory(module, bundleProvider);
  }

  /**
   * The result is a primitive boolean, so it can never be null.
   */
  public static boolean provideFlag(PincodeArguments module, Bundle bundle) {
    return module.isFromSettings(bundle);
  }
}
