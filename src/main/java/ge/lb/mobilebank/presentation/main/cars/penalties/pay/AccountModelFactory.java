/*
 * Supplies the AccountModel for the pay-penalties graph. get() pulls a Bundle from bundleProvider
 * and passes it, with the PayPenaltiesArguments module, to provideAccount, which asks
 * module.getAccount for the account.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.pay;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModelFactory implements Factory<AccountModel> {
  private final PayPenaltiesArguments module;

  private final Provider<Bundle> bundleProvider;

  public AccountModelFactory(PayPenaltiesArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public AccountModel get() {
    return provideAccount(module, bundleProvider.get());
  }

  public static AccountModelFactory create(PayPenaltiesArguments module,
      Provider<Bundle> bundleProvider) {
    return new AccountModelFactory(module, bundleProvider);
  }

  /**
   * Dagger's Preconditions throws a NullPointerException if module.getAccount returns null, so
   * getAccount must yield a non-null account for the given bundle.
   */
  public static AccountModel provideAccount(PayPenaltiesArguments module, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(module.getAccount(bundle));
  }
}
