package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Supplies the offer index, typed as Integer so a null result passes through without unboxing.
 */
public final class CodeProvider implements c_2<Integer> {
  private final MainIntentExtras module;

  private final a<Bundle> bundleProvider;

  public CodeProvider(MainIntentExtras module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CodeProvider create(MainIntentExtras module, a<Bundle> bundleProvider) {
    return new CodeProvider(module, bundleProvider);
  }

  public static Integer provideCode(MainIntentExtras module, Bundle bundle) {
    return module.getOfferIndex(bundle);
  }

  @Override
  public Integer get() {
    return provideCode(module, bundleProvider.get());
  }
}
