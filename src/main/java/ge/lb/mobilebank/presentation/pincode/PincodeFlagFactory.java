package ge.lb.mobilebank.presentation.pincode;

import android.os.Bundle;

import e.b.c_2;

/**
 * Supplies the boolean that isFromSettings reads from the bundle, boxed to Boolean by get().
 */
public final class PincodeFlagFactory implements c_2<Boolean> {
  private final PincodeArguments module;

  private final h.a.a<Bundle> bundleProvider;

  public PincodeFlagFactory(PincodeArguments module, h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }

  public static PincodeFlagFactory create(PincodeArguments module,
      h.a.a<Bundle> bundleProvider) {
    return new PincodeFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(PincodeArguments module, Bundle bundle) {
    return module.isFromSettings(bundle);
  }
}
