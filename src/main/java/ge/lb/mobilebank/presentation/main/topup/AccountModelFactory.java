package ge.lb.mobilebank.presentation.main.topup;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import h.a.a;

/**
 * Supplies the AccountModel carried in the top-up extras Bundle.
 */
public final class AccountModelFactory implements c_2<AccountModel> {
  private final TopupArgumentReader factory;

  private final a<Bundle> bundleProvider;

  public AccountModelFactory(TopupArgumentReader factory, a<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public AccountModel get() {
    return provideAccountModel(factory, bundleProvider.get());
  }

  public static AccountModelFactory create(TopupArgumentReader factory,
      a<Bundle> bundleProvider) {
    return new AccountModelFactory(factory, bundleProvider);
  }

  public static AccountModel provideAccountModel(TopupArgumentReader instance, Bundle bundle) {
    // The account read by getAccount passes through e_2.e before reaching TopupPresenter.
    return e_2.e(instance.getAccount(bundle));
  }
}
