/*
 * Supplies the menu item id that MainIntentExtras.getMenuItemId reads from a Bundle, despite the
 * count-based names.
 */
package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountProvider implements Factory<Integer> {
  private final MainIntentExtras module;

  private final Provider<Bundle> bundleProvider;

  public CountProvider(MainIntentExtras module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CountProvider create(MainIntentExtras module, Provider<Bundle> bundleProvider) {
    return new CountProvider(module, bundleProvider);
  }

  /**
   * Declared int, so get boxes the value and callers never receive null; each call reads the
   * Bundle again.
   */
  public static int provideCount(MainIntentExtras module, Bundle bundle) {
    return module.getMenuItemId(bundle);
  }

  @Override
  public Integer get() {
    return provideCount(module, bundleProvider.get());
  }
}
