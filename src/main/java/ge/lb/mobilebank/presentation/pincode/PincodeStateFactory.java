package ge.lb.mobilebank.presentation.pincode;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Supplies the PincodeMode read from the bundle.
 */
public final class PincodeStateFactory implements c_2<PincodeActivity.PincodeMode> {
  private final PincodeArguments module;

  private final h.a.a<Bundle> bundleProvider;

  public PincodeStateFactory(PincodeArguments module, h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public PincodeActivity.PincodeMode get() {
    return provideState(module, bundleProvider.get());
  }

  public static PincodeStateFactory create(PincodeArguments module,
      h.a.a<Bundle> bundleProvider) {
    return new PincodeStateFactory(module, bundleProvider);
  }

  public static PincodeActivity.PincodeMode provideState(PincodeArguments module, Bundle bundle) {
    // The mode passes through e_2.e before being returned.
    return e_2.e(module.getPincodeMode(bundle));
  }
}
