/*
 * Supplies a visibility flag for the select-account screen, read from the Bundle given by
 * bundleProvider through SelectAccountModule.getVisible.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAccountVisibleFactory implements Factory<Boolean> {
  private final SelectAccountModule presenterModule;

  private final Provider<Bundle> bundleProvider;

  public SelectAccountVisibleFactory(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    this.presenterModule = presenterModule;
    this.bundleProvider = bundleProvider;
  }

  public static SelectAccountVisibleFactory create(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    return new SelectAccountVisibleFactory(presenterModule, bundleProvider);
  }

  public static boolean provideVisible(SelectAccountModule instance, Bundle bundle) {
    return instance.getVisible(bundle);
  }

  @Override
  public Boolean get() {
    // provideVisible yields a primitive boolean that get() boxes, so this provider never returns
    // null and its value can be unboxed later without a NullPointerException.
    return provideVisible(presenterModule, bundleProvider.get());
  }
}
