/*
 * Supplies the secret-word flag that MainIntentExtras.hasSecretWordFlag reads from a Bundle.
 */
package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagProvider implements Factory<Boolean> {
  private final MainIntentExtras module;

  /**
   * Yields the Bundle that is checked for the flag.
   */
  private final Provider<Bundle> bundleProvider;

  public FlagProvider(MainIntentExtras module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static FlagProvider create(MainIntentExtras module, Provider<Bundle> bundleProvider) {
    return new FlagProvider(module, bundleProvider);
  }

  /**
   * The result is a primitive, so get autoboxes it and never returns null; the Bundle comes from
   * bundleProvider on each call and nothing is cached.
   */
  public static boolean provideFlag(MainIntentExtras module, Bundle bundle) {
    return module.hasSecretWordFlag(bundle);
  }

  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }
}
