/*
 * Supplies the isFromDummy flag that RalriVelArguments reads from a Bundle. Each get fetches the
 * Bundle from its provider and asks the module again, so nothing is cached.
 */
package ge.lb.mobilebank.presentation.digipass.pin;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedFlagProvider implements Factory<Boolean> {
  private final RalriVelArguments module;

  private final Provider<Bundle> bundleProvider;

  public SavedFlagProvider(RalriVelArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static SavedFlagProvider create(RalriVelArguments module,
      Provider<Bundle> bundleProvider) {
    return new SavedFlagProvider(module, bundleProvider);
  }

  public static boolean provideFlag(RalriVelArguments module, Bundle bundle) {
    return module.isFromDummy(bundle);
  }

  @Override
  public Boolean get() {
    // The primitive from provideFlag is autoboxed to Boolean here, so callers of get never see
    // null.
    return provideFlag(module, bundleProvider.get());
  }
}
