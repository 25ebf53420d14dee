package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Despite the name, this supplies the two-factor type from the bundle, not a status.
 */
public final class ConfirmStatusFactory implements c_2<String> {
  private final ConfirmSendRemittanceArgs module;

  private final h.a.a<Bundle> bundleProvider;

  public ConfirmStatusFactory(ConfirmSendRemittanceArgs module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmStatusFactory create(ConfirmSendRemittanceArgs module,
      h.a.a<Bundle> bundleProvider) {
    return new ConfirmStatusFactory(module, bundleProvider);
  }

  /**
   * The presenter takes this value as twoFactorType, its second constructor argument.
   */
  public static String provideStatus(ConfirmSendRemittanceArgs module, Bundle bundle) {
    return e_2.e(module.getTwoFactorType(bundle));
  }

  @Override
  public String get() {
    return provideStatus(module, bundleProvider.get());
  }
}
