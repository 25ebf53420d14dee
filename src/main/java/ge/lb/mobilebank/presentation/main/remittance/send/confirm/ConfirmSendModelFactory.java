package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel;

/**
 * Supplies the send remittance model carried in the confirm screen's bundle.
 */
public final class ConfirmSendModelFactory implements c_2<SendRemittanceModel> {
  private final ConfirmSendRemittanceArgs module;

  private final h.a.a<Bundle> bundleProvider;

  public ConfirmSendModelFactory(ConfirmSendRemittanceArgs module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmSendModelFactory create(ConfirmSendRemittanceArgs module,
      h.a.a<Bundle> bundleProvider) {
    return new ConfirmSendModelFactory(module, bundleProvider);
  }

  /**
   * The model goes through e_2.e; each get() reads the bundle again rather than caching it.
   */
  public static SendRemittanceModel provideSendModel(ConfirmSendRemittanceArgs module,
      Bundle bundle) {
    return e_2.e(module.getSendRemittance(bundle));
  }

  @Override
  public SendRemittanceModel get() {
    return provideSendModel(module, bundleProvider.get());
  }
}
