package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

/**
 * Supplies the selected account from the confirm screen's bundle.
 */
public final class ConfirmAccountFactory implements c_2<AccountModel> {
  private final ConfirmSendRemittanceArgs module;

  private final h.a.a<Bundle> bundleProvider;

  public ConfirmAccountFactory(ConfirmSendRemittanceArgs module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmAccountFactory create(ConfirmSendRemittanceArgs module,
      h.a.a<Bundle> bundleProvider) {
    return new ConfirmAccountFactory(module, bundleProvider);
  }

  /**
   * The account goes through e_2.e; each get() reads the bundle again.
   */
  public static AccountModel provideAccount(ConfirmSendRemittanceArgs module, Bundle bundle) {
    return e_2.e(module.getSelectedAccount(bundle));
  }

  @Override
  public AccountModel get() {
    return provideAccount(module, bundleProvider.get());
  }
}
