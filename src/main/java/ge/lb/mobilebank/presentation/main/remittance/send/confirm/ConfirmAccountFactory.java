/*
 * Provides the account chosen for sending a remittance, read from the confirm screen's Bundle
 * through the args module's getSelectedAccount. get() fetches the Bundle from bundleProvider and
 * delegates to the static provideAccount.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

public final class ConfirmAccountFactory implements Factory<AccountModel> {
  private final ConfirmSendRemittanceArgs module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public ConfirmAccountFactory(ConfirmSendRemittanceArgs module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmAccountFactory create(ConfirmSendRemittanceArgs module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new ConfirmAccountFactory(module, bundleProvider);
  }

  /**
   * The account goes through Preconditions.checkNotNullFromProvides; each get() reads the bundle again.
   */
  public static AccountModel provideAccount(ConfirmSendRemittanceArgs module, Bundle bundle) {
    // checkNotNullFromProvides returns the account unchanged when it is non-null and throws
    // NullPointerException when getSelectedAccount yields null.
    return Preconditions.checkNotNullFromProvides(module.getSelectedAccount(bundle));
  }

  @Override
  public AccountModel get() {
    return provideAccount(module, bundleProvider.get());
  }
}
