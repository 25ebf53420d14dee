package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Despite the name, this supplies the payment id from the bundle, not a message text.
 */
public final class RefusalMessageFactory implements c_2<String> {
  private final RefusalRemittanceInfoExtras module;

  private final h.a.a<Bundle> bundleProvider;

  public RefusalMessageFactory(RefusalRemittanceInfoExtras module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RefusalMessageFactory create(RefusalRemittanceInfoExtras module,
      h.a.a<Bundle> bundleProvider) {
    return new RefusalMessageFactory(module, bundleProvider);
  }

  /**
   * Each get() reads the bundle again, so the id follows the current extras.
   */
  public static String provideMessage(RefusalRemittanceInfoExtras module, Bundle bundle) {
    return e_2.e(module.getPaymentId(bundle));
  }

  @Override
  public String get() {
    return provideMessage(module, bundleProvider.get());
  }
}
