/*
 * Supplies a checked flag for the select-account screen, read from the Bundle given by
 * bundleProvider through SelectAccountModule.getChecked.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAccountCheckedFactory implements Factory<Boolean> {
  private final SelectAccountModule presenterModule;

  private final Provider<Bundle> bundleProvider;

  public SelectAccountCheckedFactory(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    this.presenterModule = presenterModule;
    this.bundleProvider = bundleProvider;
  }

  public static SelectAccountCheckedFactory create(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    return new SelectAccountCheckedFactory(presenterModule, bundleProvider);
  }

  public static boolean provideChecked(SelectAccountModule instance, Bundle bundle) {
    return instance.getChecked(bundle);
  }

  @Override
  public Boolean get() {
    // provideChecked returns a primitive boolean, so get() boxes it and never yields null; that
    // lets it fill a Provider<Boolean> whose value SelectAccountPresenterFactory unboxes.
    return provideChecked(presenterModule, bundleProvider.get());
  }
}
