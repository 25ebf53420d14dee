/*
 * Provides the selected account for the receive-remittance screen: get() obtains a Bundle from
 * bundleProvider and passes it to the extras module's getSelectedAccount. The static
 * provideAccount performs the same read for callers that hold the module and the Bundle.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.receive;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

public final class ReceiveAccountFactory implements Factory<AccountModel> {
  private final ReceiveRemittanceExtras module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public ReceiveAccountFactory(ReceiveRemittanceExtras module,
                               javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ReceiveAccountFactory create(ReceiveRemittanceExtras module,
                                             javax.inject.Provider<Bundle> bundleProvider) {
    return new ReceiveAccountFactory(module, bundleProvider);
  }

  /**
   * The selected account goes through Preconditions.checkNotNullFromProvides before being handed to the presenter.
   */
  public static AccountModel provideAccount(ReceiveRemittanceExtras module, Bundle bundle) {
    // If getSelectedAccount returns null, checkNotNullFromProvides throws a NullPointerException,
    // so get() never returns null.
    return Preconditions.checkNotNullFromProvides(module.getSelectedAccount(bundle));
  }

  @Override
  public AccountModel get() {
    return provideAccount(module, bundleProvider.get());
  }
}
