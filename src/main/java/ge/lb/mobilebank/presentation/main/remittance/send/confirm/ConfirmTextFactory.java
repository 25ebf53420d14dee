package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Despite the name, this supplies the payment id from the bundle, not display text.
 */
public final class ConfirmTextFactory implements c_2<String> {
  private final ConfirmSendRemittanceArgs module;

  private final h.a.a<Bundle> bundleProvider;

  public ConfirmTextFactory(ConfirmSendRemittanceArgs module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmTextFactory create(ConfirmSendRemittanceArgs module,
      h.a.a<Bundle> bundleProvider) {
    return new ConfirmTextFactory(module, bundleProvider);
  }

  /**
   * The payment id goes through e_2.e before reaching the presenter.
   */
  public static String provideText(ConfirmSendRemittanceArgs module, Bundle bundle) {
    return e_2.e(module.getPaymentId(bundle));
  }

  @Override
  public String get() {
    return provideText(module, bundleProvider.get());
  }
}
