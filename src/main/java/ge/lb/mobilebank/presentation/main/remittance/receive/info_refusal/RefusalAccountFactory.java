/*
 * Supplies the account for the refusal screen: each get() pulls a Bundle from the injected
 * provider and asks the extras module to read the account out of it. The static provideAccount
 * does the same work for callers that already hold both the module and the Bundle.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

public final class RefusalAccountFactory implements Factory<AccountModel> {
  private final RefusalRemittanceInfoExtras module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public RefusalAccountFactory(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RefusalAccountFactory create(RefusalRemittanceInfoExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new RefusalAccountFactory(module, bundleProvider);
  }

  /**
   * The account goes through Preconditions.checkNotNullFromProvides, the same as the provider and the string values.
   */
  public static AccountModel provideAccount(RefusalRemittanceInfoExtras module, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(module.provideAccount(bundle));
  }

  @Override
  public AccountModel get() {
    // A fresh bundleProvider.get() runs on each call and nothing is kept between calls, so
    // repeated get() calls repeat the read.
    return provideAccount(module, bundleProvider.get());
  }
}
