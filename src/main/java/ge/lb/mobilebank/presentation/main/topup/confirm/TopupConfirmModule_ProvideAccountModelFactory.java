/*
 * Supplies the sender AccountModel for top-up confirmation by having
 * TopupConfirmArguments.getSenderAccount read it out of a Bundle. The Bundle comes from a separate
 * provider and is fetched again on every get(), so each request reads the account from the Bundle
 * that provider returns at that time.
 */
package ge.lb.mobilebank.presentation.main.topup.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class TopupConfirmModule_ProvideAccountModelFactory implements Factory<AccountModel> {
  private final TopupConfirmArguments module;

  private final Provider<Bundle> bundleProvider;

  public TopupConfirmModule_ProvideAccountModelFactory(TopupConfirmArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static TopupConfirmModule_ProvideAccountModelFactory create(TopupConfirmArguments module,
      Provider<Bundle> bundleProvider) {
    return new TopupConfirmModule_ProvideAccountModelFactory(module, bundleProvider);
  }

  public static AccountModel provideAccountModel(TopupConfirmArguments instance, Bundle dataBundle) {
    // checkNotNullFromProvides throws NullPointerException when getSenderAccount returns null, so
    // a missing account stops injection here rather than surfacing later in the presenter.
    return Preconditions.checkNotNullFromProvides(instance.getSenderAccount(dataBundle));
  }

  @Override
  public AccountModel get() {
    return provideAccountModel(module, bundleProvider.get());
  }
}
