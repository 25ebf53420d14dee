/*
 * Yields, for Dagger, the String that PincodeArguments.getOperationId reads from a Bundle; get()
 * asks its Provider for the Bundle on every call and delegates to provideLabel.
 */
package ge.lb.mobilebank.presentation.pincode;

import android.os.Bundle;

import dagger.internal.Factory;

public final class PincodeLabelFactory implements Factory<String> {
  private final PincodeArguments module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public PincodeLabelFactory(PincodeArguments module, javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideLabel(module, bundleProvider.get());
  }

  public static PincodeLabelFactory create(PincodeArguments module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new PincodeLabelFactory(module, bundleProvider);
  }

  /**
   * No null check is applied, so a null from getOperationId is returned unchanged.
   */
  public static String provideLabel(PincodeArguments module, Bundle bundle) {
    return module.getOperationId(bundle);
  }
}
