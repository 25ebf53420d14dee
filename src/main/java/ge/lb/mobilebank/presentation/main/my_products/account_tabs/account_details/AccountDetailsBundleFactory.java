package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the argument Bundle of AccountDetailsFragment, which both String factories in this
 * package read. Despite the field's name, it provides a fragment, not a presenter.
 */
public final class AccountDetailsBundleFactory implements c_2<Bundle> {
  private final AccountArgs module;

  private final a<AccountDetailsFragment> presenterProvider;

  public AccountDetailsBundleFactory(AccountArgs module,
      a<AccountDetailsFragment> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, presenterProvider.get());
  }

  public static AccountDetailsBundleFactory create(AccountArgs module,
      a<AccountDetailsFragment> presenterProvider) {
    return new AccountDetailsBundleFactory(module, presenterProvider);
  }

  public static Bundle provideBundle(AccountArgs instance, AccountDetailsFragment presenter) {
    // e_2.e wraps the fragment arguments, so the arguments must already be set before this runs.
    return e_2.e(instance.getFragmentArguments(presenter));
  }
}
