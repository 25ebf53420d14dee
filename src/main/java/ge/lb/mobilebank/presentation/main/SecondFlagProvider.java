/*
 * Supplies the login flag that MainIntentExtras.hasLoginFlag reads from a Bundle, under
 * second-flag names.
 */
package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondFlagProvider implements Factory<Boolean> {
  private final MainIntentExtras module;

  private final Provider<Bundle> bundleProvider;

  public SecondFlagProvider(MainIntentExtras module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static SecondFlagProvider create(MainIntentExtras module,
      Provider<Bundle> bundleProvider) {
    return new SecondFlagProvider(module, bundleProvider);
  }

  /**
   * The result is a primitive that get autoboxes, so callers never see null; each get fetches the
   * Bundle and queries the module again.
   */
  public static boolean provideSecondFlag(MainIntentExtras module, Bundle bundle) {
    return module.hasLoginFlag(bundle);
  }

  @Override
  public Boolean get() {
    return provideSecondFlag(module, bundleProvider.get());
  }
}
