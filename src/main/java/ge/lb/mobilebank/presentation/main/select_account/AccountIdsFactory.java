/*
 * Supplies the list of integer account ids carried in a screen's argument bundle. get() takes a
 * bundle from the provider and delegates to the module's getAccountIds, passing the result on
 * unchanged.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class AccountIdsFactory implements Factory<ArrayList<Integer>> {
  private final SelectAccountModule module;

  private final Provider<Bundle> bundleProvider;

  public AccountIdsFactory(SelectAccountModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ArrayList<Integer> get() {
    return proxyGetAccountIds(module, bundleProvider.get());
  }

  public static AccountIdsFactory create(SelectAccountModule module,
      Provider<Bundle> bundleProvider) {
    return new AccountIdsFactory(module, bundleProvider);
  }

  /**
   * Static and stateless, so a caller that already holds a module and a bundle can read the ids
   * without building a factory.
   */
  public static ArrayList<Integer> proxyGetAccountIds(SelectAccountModule instance, Bundle bundle) {
    return instance.getAccountIds(bundle);
  }
}
