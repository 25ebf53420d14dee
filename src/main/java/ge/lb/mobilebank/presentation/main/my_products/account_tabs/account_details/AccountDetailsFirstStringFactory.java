package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Yields the account currency from the fragment's argument Bundle, as the first of two String
 * dependencies of AccountDetailsPresenter.
 */
public final class AccountDetailsFirstStringFactory implements c_2<String> {
  private final AccountArgs module;

  private final a<Bundle> bundleProvider;

  public AccountDetailsFirstStringFactory(AccountArgs module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideFirstString(module, bundleProvider.get());
  }

  public static AccountDetailsFirstStringFactory create(AccountArgs module,
      a<Bundle> bundleProvider) {
    return new AccountDetailsFirstStringFactory(module, bundleProvider);
  }

  public static String provideFirstString(AccountArgs instance, Bundle b) {
    // The currency is passed through e_2.e before it is returned.
    return e_2.e(instance.getAccountCurrency(b));
  }
}
