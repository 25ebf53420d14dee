package ge.lb.mobilebank.presentation.main.remittance.receive.receive;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel;

/**
 * Supplies the remittance provider chosen for receiving, read from the receive screen's bundle.
 */
public final class ReceiveProviderFactory implements c_2<RemittanceProviderModel> {
  private final ReceiveRemittanceExtras module;

  private final h.a.a<Bundle> bundleProvider;

  public ReceiveProviderFactory(ReceiveRemittanceExtras module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ReceiveProviderFactory create(ReceiveRemittanceExtras module,
      h.a.a<Bundle> bundleProvider) {
    return new ReceiveProviderFactory(module, bundleProvider);
  }

  /**
   * The provider goes through e_2.e; each get() reads the bundle again rather than caching it.
   */
  public static RemittanceProviderModel provideProvider(ReceiveRemittanceExtras module,
      Bundle bundle) {
    return e_2.e(module.getRemittanceProvider(bundle));
  }

  @Override
  public RemittanceProviderModel get() {
    return provideProvider(module, bundleProvider.get());
  }
}
