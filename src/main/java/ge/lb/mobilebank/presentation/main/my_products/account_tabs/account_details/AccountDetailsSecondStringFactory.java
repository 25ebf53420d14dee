/*
 * Gives Dagger the account IBAN String. get() fetches the fragment Bundle and
 * AccountArgs.getAccountIban reads the IBAN from it.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDetailsSecondStringFactory implements Factory<String> {
  private final AccountArgs module;

  private final Provider<Bundle> bundleProvider;

  public AccountDetailsSecondStringFactory(AccountArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // A new Bundle lookup on every call, so the IBAN is read from whichever Bundle the provider
    // returns at that moment.
    return provideSecondString(module, bundleProvider.get());
  }

  public static AccountDetailsSecondStringFactory create(AccountArgs module,
      Provider<Bundle> bundleProvider) {
    return new AccountDetailsSecondStringFactory(module, bundleProvider);
  }

  public static String provideSecondString(AccountArgs instance, Bundle b) {
    // The IBAN is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.getAccountIban(b));
  }
}
