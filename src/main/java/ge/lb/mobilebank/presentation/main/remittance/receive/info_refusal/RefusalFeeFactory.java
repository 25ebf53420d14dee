package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import e.b.c_2;

/**
 * Despite the name, this supplies the remittance rate from the bundle, not a fee.
 */
public final class RefusalFeeFactory implements c_2<Double> {
  private final RefusalRemittanceInfoExtras module;

  private final h.a.a<Bundle> bundleProvider;

  public RefusalFeeFactory(RefusalRemittanceInfoExtras module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RefusalFeeFactory create(RefusalRemittanceInfoExtras module,
      h.a.a<Bundle> bundleProvider) {
    return new RefusalFeeFactory(module, bundleProvider);
  }

  /**
   * Returns a boxed Double straight from the module without going through e_2.e, unlike the string
   * and model values.
   */
  public static Double provideFee(RefusalRemittanceInfoExtras module, Bundle bundle) {
    return module.getRemittanceRate(bundle);
  }

  @Override
  public Double get() {
    return provideFee(module, bundleProvider.get());
  }
}
