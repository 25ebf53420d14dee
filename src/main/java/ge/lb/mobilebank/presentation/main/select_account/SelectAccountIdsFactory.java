/*
 * Supplies a list of integer ids for the select-account screen, read from the Bundle given by
 * bundleProvider through SelectAccountModule.getIds.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.ArrayList;

public final class SelectAccountIdsFactory implements Factory<ArrayList<Integer>> {
  private final SelectAccountModule presenterModule;

  private final Provider<Bundle> bundleProvider;

  public SelectAccountIdsFactory(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    this.presenterModule = presenterModule;
    this.bundleProvider = bundleProvider;
  }

  public static SelectAccountIdsFactory create(SelectAccountModule presenterModule,
      Provider<Bundle> bundleProvider) {
    return new SelectAccountIdsFactory(presenterModule, bundleProvider);
  }

  public static ArrayList<Integer> provideIds(SelectAccountModule instance, Bundle bundle) {
    // This method adds no null check and makes no copy of its own. SelectAccountPresenterFactory
    // has two slots of this same type, productIds and excludedProductIds.
    return instance.getIds(bundle);
  }

  @Override
  public ArrayList<Integer> get() {
    return provideIds(presenterModule, bundleProvider.get());
  }
}
