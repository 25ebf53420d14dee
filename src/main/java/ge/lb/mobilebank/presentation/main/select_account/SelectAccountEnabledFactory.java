/*
 * Supplies an enabled flag for the select-account screen by reading the Bundle from bundleProvider
 * through SelectAccountModule.getEnabled.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAccountEnabledFactory implements Factory<Boolean> {
  private final SelectAccountModule presenterModule;

  private final Provider<Bundle> bundleProvider;

  public SelectAccountEnabledFactory(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    this.presenterModule = presenterModule;
    this.bundleProvider = bundleProvider;
  }

  public static SelectAccountEnabledFactory create(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    return new SelectAccountEnabledFactory(presenterModule, bundleProvider);
  }

  public static boolean provideEnabled(SelectAccountModule instance, Bundle bundle) {
    return instance.getEnabled(bundle);
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed on the way out, so this provider never returns null and can
    // back any of the unboxed boolean slots of SelectAccountPresenterFactory.
    return provideEnabled(presenterModule, bundleProvider.get());
  }
}
