package ge.lb.mobilebank.presentation.pincode;

import android.os.Bundle;

import e.b.c_2;

/**
 * Supplies the operation id read from the bundle, despite the class name.
 */
public final class PincodeLabelFactory implements c_2<String> {
  private final PincodeArguments module;

  private final h.a.a<Bundle> bundleProvider;

  public PincodeLabelFactory(PincodeArguments module, h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideLabel(module, bundleProvider.get());
  }

  public static PincodeLabelFactory create(PincodeArguments module,
      h.a.a<Bundle> bundleProvider) {
    return new PincodeLabelFactory(module, bundleProvider);
  }

  public static String provideLabel(PincodeArguments module, Bundle bundle) {
    return module.getOperationId(bundle);
  }
}
