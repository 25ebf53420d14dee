/*
 * Supplies a string value for the select-account screen, read from the Bundle given by
 * bundleProvider through SelectAccountModule.getString.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAccountStringFactory implements Factory<String> {
  private final SelectAccountModule presenterModule;

  private final Provider<Bundle> bundleProvider;

  public SelectAccountStringFactory(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    this.presenterModule = presenterModule;
    this.bundleProvider = bundleProvider;
  }

  public static SelectAccountStringFactory create(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    return new SelectAccountStringFactory(presenterModule, bundleProvider);
  }

  public static String provideString(SelectAccountModule instance, Bundle bundle) {
    // Returned unchecked, so null passes through; its type fits both String slots of
    // SelectAccountPresenterFactory, productCode and accountCode.
    return instance.getString(bundle);
  }

  @Override
  public String get() {
    return provideString(presenterModule, bundleProvider.get());
  }
}
