package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Despite the name, this supplies the remittance code from the bundle, not a refusal reason.
 */
public final class RefusalReasonFactory implements c_2<String> {
  private final RefusalRemittanceInfoExtras module;

  private final h.a.a<Bundle> bundleProvider;

  public RefusalReasonFactory(RefusalRemittanceInfoExtras module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RefusalReasonFactory create(RefusalRemittanceInfoExtras module,
      h.a.a<Bundle> bundleProvider) {
    return new RefusalReasonFactory(module, bundleProvider);
  }

  /**
   * The code goes through e_2.e before it reaches the presenter.
   */
  public static String provideReason(RefusalRemittanceInfoExtras module, Bundle bundle) {
    return e_2.e(module.getRemittanceCode(bundle));
  }

  @Override
  public String get() {
    return provideReason(module, bundleProvider.get());
  }
}
