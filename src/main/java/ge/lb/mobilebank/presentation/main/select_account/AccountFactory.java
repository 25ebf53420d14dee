/*
 * Supplies the account model held in a screen's argument bundle. Each get() asks the bundle
 * provider for a Bundle and passes it, with the module, to proxyGetAccount, which returns whatever
 * the module's getAccount reads from it.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class AccountFactory implements Factory<AccountModel> {
  private final SelectAccountModule module;

  private final Provider<Bundle> bundleProvider;

  public AccountFactory(SelectAccountModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public AccountModel get() {
    // Nothing is cached, so every call fetches the bundle again and reads the account anew.
    return proxyGetAccount(module, bundleProvider.get());
  }

  public static AccountFactory create(SelectAccountModule module,
      Provider<Bundle> bundleProvider) {
    return new AccountFactory(module, bundleProvider);
  }

  public static AccountModel proxyGetAccount(SelectAccountModule instance, Bundle bundle) {
    return instance.getAccount(bundle);
  }
}
