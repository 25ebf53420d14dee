package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Despite its name, this provider supplies the menu item id from MainActivity's extras.
 */
public final class CountProvider implements c_2<Integer> {
  private final MainIntentExtras module;

  private final a<Bundle> bundleProvider;

  public CountProvider(MainIntentExtras module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CountProvider create(MainIntentExtras module, a<Bundle> bundleProvider) {
    return new CountProvider(module, bundleProvider);
  }

  /**
   * The primitive int is boxed on return from get().
   */
  public static int provideCount(MainIntentExtras module, Bundle bundle) {
    return module.getMenuItemId(bundle);
  }

  @Override
  public Integer get() {
    return provideCount(module, bundleProvider.get());
  }
}
