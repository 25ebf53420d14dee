/*
 * Gives Dagger the argument Bundle of an AccountDetailsFragment. get() takes the fragment from the
 * provider held in presenterProvider, and AccountArgs.getFragmentArguments reads its arguments.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDetailsBundleFactory implements Factory<Bundle> {
  private final AccountArgs module;

  /**
   * Holds a provider of the fragment itself, whatever the field name suggests.
   */
  private final Provider<AccountDetailsFragment> presenterProvider;

  public AccountDetailsBundleFactory(AccountArgs module,
      Provider<AccountDetailsFragment> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is requested on every call, so the Bundle belongs to whichever fragment the
    // provider returns.
    return provideBundle(module, presenterProvider.get());
  }

  public static AccountDetailsBundleFactory create(AccountArgs module,
      Provider<AccountDetailsFragment> presenterProvider) {
    return new AccountDetailsBundleFactory(module, presenterProvider);
  }

  public static Bundle provideBundle(AccountArgs instance, AccountDetailsFragment presenter) {
    // Preconditions.checkNotNullFromProvides wraps the fragment arguments, so the arguments must already be set before this runs.
    return Preconditions.checkNotNullFromProvides(instance.getFragmentArguments(presenter));
  }
}
