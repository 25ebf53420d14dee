/*
 * Supplies a selected flag for the select-account screen, read from the Bundle given by
 * bundleProvider through SelectAccountModule.getSelected.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAccountSelectedFactory implements Factory<Boolean> {
  private final SelectAccountModule presenterModule;

  private final Provider<Bundle> bundleProvider;

  public SelectAccountSelectedFactory(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    this.presenterModule = presenterModule;
    this.bundleProvider = bundleProvider;
  }

  public static SelectAccountSelectedFactory create(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    return new SelectAccountSelectedFactory(presenterModule, bundleProvider);
  }

  public static Boolean provideSelected(SelectAccountModule instance, Bundle bundle) {
    // Unlike the other flag factories here, this returns a boxed Boolean with no null check, so
    // null can pass through; fed into a primitive boolean slot of SelectAccountPresenterFactory it
    // would throw on unboxing.
    return instance.getSelected(bundle);
  }

  @Override
  public Boolean get() {
    return provideSelected(presenterModule, bundleProvider.get());
  }
}
