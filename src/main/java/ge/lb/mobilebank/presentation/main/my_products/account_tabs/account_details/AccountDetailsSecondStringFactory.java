package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Yields the account IBAN from the fragment's argument Bundle, as the second String dependency of
 * AccountDetailsPresenter.
 */
public final class AccountDetailsSecondStringFactory implements c_2<String> {
  private final AccountArgs module;

  private final a<Bundle> bundleProvider;

  public AccountDetailsSecondStringFactory(AccountArgs module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideSecondString(module, bundleProvider.get());
  }

  public static AccountDetailsSecondStringFactory create(AccountArgs module,
      a<Bundle> bundleProvider) {
    return new AccountDetailsSecondStringFactory(module, bundleProvider);
  }

  public static String provideSecondString(AccountArgs instance, Bundle b) {
    // The IBAN is passed through e_2.e before it is returned.
    return e_2.e(instance.getAccountIban(b));
  }
}
