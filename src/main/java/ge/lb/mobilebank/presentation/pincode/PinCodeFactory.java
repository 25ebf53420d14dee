/*
 * Yields, for Dagger, the String that PincodeArguments.getBiometricSignature reads from a Bundle;
 * get() takes the Bundle from its Provider on every call and delegates to providePinCode.
 */
package ge.lb.mobilebank.presentation.pincode;

import android.os.Bundle;

import dagger.internal.Factory;

public final class PinCodeFactory implements Factory<String> {
  private final PincodeArguments module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public PinCodeFactory(PincodeArguments module, javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return providePinCode(module, bundleProvider.get());
  }

  public static PinCodeFactory create(PincodeArguments module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new PinCodeFactory(module, bundleProvider);
  }

  /**
   * The result is returned without a null check, so a null from the reader is returned as is.
   */
  public static String providePinCode(PincodeArguments module, Bundle bundle) {
    return module.getBiometricSignature(bundle);
  }
}
