/*
 * Reads a boolean flag from a screen's argument bundle through the module's getFlag. The bundle is
 * fetched from its provider on every get() call.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountFlagFactory implements Factory<Boolean> {
  private final SelectAccountModule module;

  private final Provider<Bundle> bundleProvider;

  public AccountFlagFactory(SelectAccountModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // proxyGetFlag returns a primitive boolean, which is autoboxed here into the Boolean that
    // Factory<Boolean> requires, so the value is never null.
    return proxyGetFlag(module, bundleProvider.get());
  }

  public static AccountFlagFactory create(SelectAccountModule module,
      Provider<Bundle> bundleProvider) {
    return new AccountFlagFactory(module, bundleProvider);
  }

  public static boolean proxyGetFlag(SelectAccountModule instance, Bundle bundle) {
    return instance.getFlag(bundle);
  }
}
