package ge.lb.mobilebank.presentation.main.remittance.receive.receive;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

/**
 * Supplies the selected account from the receive screen's bundle.
 */
public final class ReceiveAccountFactory implements c_2<AccountModel> {
  private final ReceiveRemittanceExtras module;

  private final h.a.a<Bundle> bundleProvider;

  public ReceiveAccountFactory(ReceiveRemittanceExtras module,
                               h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ReceiveAccountFactory create(ReceiveRemittanceExtras module,
                                             h.a.a<Bundle> bundleProvider) {
    return new ReceiveAccountFactory(module, bundleProvider);
  }

  /**
   * The selected account goes through e_2.e before being handed to the presenter.
   */
  public static AccountModel provideAccount(ReceiveRemittanceExtras module, Bundle bundle) {
    return e_2.e(module.getSelectedAccount(bundle));
  }

  @Override
  public AccountModel get() {
    return provideAccount(module, bundleProvider.get());
  }
}
