/*
 * Supplies the reset-pincode flag that MainIntentExtras.hasResetPincodeFlag reads from a Bundle,
 * under enabled-based names.
 */
package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnabledProvider implements Factory<Boolean> {
  private final MainIntentExtras module;

  private final Provider<Bundle> bundleProvider;

  public EnabledProvider(MainIntentExtras module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static EnabledProvider create(MainIntentExtras module, Provider<Bundle> bundleProvider) {
    return new EnabledProvider(module, bundleProvider);
  }

  /**
   * Returns a primitive, so get boxes it and never yields null; the Bundle is fetched again on
   * every get.
   */
  public static boolean provideEnabled(MainIntentExtras module, Bundle bundle) {
    return module.hasResetPincodeFlag(bundle);
  }

  @Override
  public Boolean get() {
    return provideEnabled(module, bundleProvider.get());
  }
}
