package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Supplies the login flag from MainActivity's extras as a boxed Boolean.
 */
public final class SecondFlagProvider implements c_2<Boolean> {
  private final MainIntentExtras module;

  private final a<Bundle> bundleProvider;

  public SecondFlagProvider(MainIntentExtras module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static SecondFlagProvider create(MainIntentExtras module,
      a<Bundle> bundleProvider) {
    return new SecondFlagProvider(module, bundleProvider);
  }

  public static boolean provideSecondFlag(MainIntentExtras module, Bundle bundle) {
    return module.hasLoginFlag(bundle);
  }

  @Override
  public Boolean get() {
    return provideSecondFlag(module, bundleProvider.get());
  }
}
