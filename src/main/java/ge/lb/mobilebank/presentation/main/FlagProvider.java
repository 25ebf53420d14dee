package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Supplies the secret-word flag from MainActivity's extras as a boxed Boolean.
 */
public final class FlagProvider implements c_2<Boolean> {
  private final MainIntentExtras module;

  private final a<Bundle> bundleProvider;

  public FlagProvider(MainIntentExtras module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static FlagProvider create(MainIntentExtras module, a<Bundle> bundleProvider) {
    return new FlagProvider(module, bundleProvider);
  }

  public static boolean provideFlag(MainIntentExtras module, Bundle bundle) {
    return module.hasSecretWordFlag(bundle);
  }

  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }
}
