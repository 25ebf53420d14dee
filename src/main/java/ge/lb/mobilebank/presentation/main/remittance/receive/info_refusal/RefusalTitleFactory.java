package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Despite the name, this supplies the currency string from the bundle, not a title.
 */
public final class RefusalTitleFactory implements c_2<String> {
  private final RefusalRemittanceInfoExtras module;

  private final h.a.a<Bundle> bundleProvider;

  public RefusalTitleFactory(RefusalRemittanceInfoExtras module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RefusalTitleFactory create(RefusalRemittanceInfoExtras module,
      h.a.a<Bundle> bundleProvider) {
    return new RefusalTitleFactory(module, bundleProvider);
  }

  /**
   * The currency goes through e_2.e, unlike the amount and rate, which are returned directly.
   */
  public static String provideTitle(RefusalRemittanceInfoExtras module, Bundle bundle) {
    return e_2.e(module.getCurrency(bundle));
  }

  @Override
  public String get() {
    return provideTitle(module, bundleProvider.get());
  }
}
