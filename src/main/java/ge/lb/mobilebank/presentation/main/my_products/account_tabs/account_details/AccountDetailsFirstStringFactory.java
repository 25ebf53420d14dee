/*
 * Gives Dagger the account currency String. get() fetches the fragment Bundle and
 * AccountArgs.getAccountCurrency reads the currency from it.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDetailsFirstStringFactory implements Factory<String> {
  private final AccountArgs module;

  private final Provider<Bundle> bundleProvider;

  public AccountDetailsFirstStringFactory(AccountArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // The Bundle is requested on every call, so the currency always comes from the provider's
    // current Bundle.
    return provideFirstString(module, bundleProvider.get());
  }

  public static AccountDetailsFirstStringFactory create(AccountArgs module,
      Provider<Bundle> bundleProvider) {
    return new AccountDetailsFirstStringFactory(module, bundleProvider);
  }

  public static String provideFirstString(AccountArgs instance, Bundle b) {
    // The currency is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.getAccountCurrency(b));
  }
}
