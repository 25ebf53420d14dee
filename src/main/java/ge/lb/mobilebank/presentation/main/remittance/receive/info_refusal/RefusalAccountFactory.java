package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

/**
 * Supplies the account model stored in the refusal screen's bundle.
 */
public final class RefusalAccountFactory implements c_2<AccountModel> {
  private final RefusalRemittanceInfoExtras module;

  private final h.a.a<Bundle> bundleProvider;

  public RefusalAccountFactory(RefusalRemittanceInfoExtras module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RefusalAccountFactory create(RefusalRemittanceInfoExtras module,
      h.a.a<Bundle> bundleProvider) {
    return new RefusalAccountFactory(module, bundleProvider);
  }

  /**
   * The account goes through e_2.e, the same as the provider and the string values.
   */
  public static AccountModel provideAccount(RefusalRemittanceInfoExtras module, Bundle bundle) {
    return e_2.e(module.getAccount(bundle));
  }

  @Override
  public AccountModel get() {
    return provideAccount(module, bundleProvider.get());
  }
}
