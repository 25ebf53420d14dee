package ge.lb.mobilebank.presentation.digipass.pin;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Supplies the isFromDummy value from the pin fragment's arguments as a boxed Boolean.
 */
public final class SavedFlagProvider implements c_2<Boolean> {
  private final RalriVelArguments module;

  private final a<Bundle> bundleProvider;

  public SavedFlagProvider(RalriVelArguments module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static SavedFlagProvider create(RalriVelArguments module,
      a<Bundle> bundleProvider) {
    return new SavedFlagProvider(module, bundleProvider);
  }

  public static boolean provideFlag(RalriVelArguments module, Bundle bundle) {
    return module.isFromDummy(bundle);
  }

  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }
}
