/*
 * Supplies the Integer that MainIntentExtras.getOfferIndex reads from a Bundle, under code-based
 * names. Each get fetches the Bundle again.
 */
package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeProvider implements Factory<Integer> {
  private final MainIntentExtras module;

  private final Provider<Bundle> bundleProvider;

  public CodeProvider(MainIntentExtras module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CodeProvider create(MainIntentExtras module, Provider<Bundle> bundleProvider) {
    return new CodeProvider(module, bundleProvider);
  }

  /**
   * No null check is applied, so whatever getOfferIndex yields, boxed if it is an int, reaches the
   * caller.
   */
  public static Integer provideCode(MainIntentExtras module, Bundle bundle) {
    return module.getOfferIndex(bundle);
  }

  @Override
  public Integer get() {
    return provideCode(module, bundleProvider.get());
  }
}
