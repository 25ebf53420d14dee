package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Despite the name, this supplies the service name from the bundle, not a reference.
 */
public final class ConfirmReferenceFactory implements c_2<String> {
  private final ConfirmSendRemittanceArgs module;

  private final h.a.a<Bundle> bundleProvider;

  public ConfirmReferenceFactory(ConfirmSendRemittanceArgs module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmReferenceFactory create(ConfirmSendRemittanceArgs module,
      h.a.a<Bundle> bundleProvider) {
    return new ConfirmReferenceFactory(module, bundleProvider);
  }

  /**
   * The service name goes through e_2.e before use.
   */
  public static String provideReference(ConfirmSendRemittanceArgs module, Bundle bundle) {
    return e_2.e(module.getServiceName(bundle));
  }

  @Override
  public String get() {
    return provideReference(module, bundleProvider.get());
  }
}
