/*
 * Supplies a list of strings for the select-account screen, read from the Bundle given by
 * bundleProvider through SelectAccountModule.getNames.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.ArrayList;

public final class SelectAccountNamesFactory implements Factory<ArrayList<String>> {
  private final SelectAccountModule presenterModule;

  private final Provider<Bundle> bundleProvider;

  public SelectAccountNamesFactory(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    this.presenterModule = presenterModule;
    this.bundleProvider = bundleProvider;
  }

  public static SelectAccountNamesFactory create(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    return new SelectAccountNamesFactory(presenterModule, bundleProvider);
  }

  public static ArrayList<String> provideNames(SelectAccountModule instance, Bundle bundle) {
    // Returned as getNames gives it, with no null check here; its type matches the
    // ArrayList<String> currencies slot of SelectAccountPresenterFactory.
    return instance.getNames(bundle);
  }

  @Override
  public ArrayList<String> get() {
    return provideNames(presenterModule, bundleProvider.get());
  }
}
