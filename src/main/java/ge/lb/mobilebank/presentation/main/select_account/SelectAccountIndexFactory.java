/*
 * Supplies an index for the select-account screen, read from the Bundle given by bundleProvider
 * through SelectAccountModule.getIndex.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAccountIndexFactory implements Factory<Integer> {
  private final SelectAccountModule presenterModule;

  private final Provider<Bundle> bundleProvider;

  public SelectAccountIndexFactory(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    this.presenterModule = presenterModule;
    this.bundleProvider = bundleProvider;
  }

  public static SelectAccountIndexFactory create(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    return new SelectAccountIndexFactory(presenterModule, bundleProvider);
  }

  public static Integer provideIndex(SelectAccountModule instance, Bundle bundle) {
    return instance.getIndex(bundle);
  }

  @Override
  public Integer get() {
    // The value stays a boxed Integer with no null check, so null passes through; the Integer
    // requestCode slot of SelectAccountPresenterFactory is not unboxed either.
    return provideIndex(presenterModule, bundleProvider.get());
  }
}
