package ge.lb.mobilebank.presentation.pincode;

import android.os.Bundle;

import e.b.c_2;

/**
 * Supplies a String that getBiometricSignature reads from the bundle, whatever the class name
 * suggests.
 */
public final class PinCodeFactory implements c_2<String> {
  private final PincodeArguments module;

  private final h.a.a<Bundle> bundleProvider;

  public PinCodeFactory(PincodeArguments module, h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return providePinCode(module, bundleProvider.get());
  }

  public static PinCodeFactory create(PincodeArguments module,
      h.a.a<Bundle> bundleProvider) {
    return new PinCodeFactory(module, bundleProvider);
  }

  public static String providePinCode(PincodeArguments module, Bundle bundle) {
    return module.getBiometricSignature(bundle);
  }
}
