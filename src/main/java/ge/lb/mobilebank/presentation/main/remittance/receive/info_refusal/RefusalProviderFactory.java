package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel;

/**
 * Supplies the remittance provider model stored in the refusal screen's bundle.
 */
public final class RefusalProviderFactory implements c_2<RemittanceProviderModel> {
  private final RefusalRemittanceInfoExtras module;

  private final h.a.a<Bundle> bundleProvider;

  public RefusalProviderFactory(RefusalRemittanceInfoExtras module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RefusalProviderFactory create(RefusalRemittanceInfoExtras module,
      h.a.a<Bundle> bundleProvider) {
    return new RefusalProviderFactory(module, bundleProvider);
  }

  /**
   * The provider goes through e_2.e; the bundle comes from the activity bundle factory, which
   * reads the activity's intent extras.
   */
  public static RemittanceProviderModel provideProvider(RefusalRemittanceInfoExtras module,
      Bundle bundle) {
    return e_2.e(module.getProvider(bundle));
  }

  @Override
  public RemittanceProviderModel get() {
    return provideProvider(module, bundleProvider.get());
  }
}
