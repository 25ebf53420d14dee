package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Supplies the reset-pincode flag from MainActivity's extras as a boxed Boolean.
 */
public final class EnabledProvider implements c_2<Boolean> {
  private final MainIntentExtras module;

  private final a<Bundle> bundleProvider;

  public EnabledProvider(MainIntentExtras module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static EnabledProvider create(MainIntentExtras module, a<Bundle> bundleProvider) {
    return new EnabledProvider(module, bundleProvider);
  }

  public static boolean provideEnabled(MainIntentExtras module, Bundle bundle) {
    return module.hasResetPincodeFlag(bundle);
  }

  @Override
  public Boolean get() {
    return provideEnabled(module, bundleProvider.get());
  }
}
