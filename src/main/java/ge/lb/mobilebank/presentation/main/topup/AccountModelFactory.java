/*
 * Reads the AccountModel for the top-up screen out of a Bundle: get() takes the Bundle from
 * bundleProvider, and provideAccountModel asks TopupArgumentReader.getAccount for the account. A
 * new read happens on every get() call, and the Bundle's type is the one TopupBundleFactory
 * produces.
 */
package ge.lb.mobilebank.presentation.main.topup;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class AccountModelFactory implements Factory<AccountModel> {
  private final TopupArgumentReader factory;

  private final Provider<Bundle> bundleProvider;

  public AccountModelFactory(TopupArgumentReader factory, Provider<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public AccountModel get() {
    return provideAccountModel(factory, bundleProvider.get());
  }

  public static AccountModelFactory create(TopupArgumentReader factory,
      Provider<Bundle> bundleProvider) {
    return new AccountModelFactory(factory, bundleProvider);
  }

  /**
   * A missing account, that is a null from getAccount, throws NullPointerException here.
   */
  public static AccountModel provideAccountModel(TopupArgumentReader instance, Bundle bundle) {
    // The account read by getAccount passes through Preconditions.checkNotNullFromProvides before reaching TopupPresenter.
    return Preconditions.checkNotNullFromProvides(instance.getAccount(bundle));
  }
}
