package ge.lb.mobilebank.presentation.main.automatic_payments.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Provides the code string that the confirm presenter receives as its first constructor argument.
 */
public final class ConfirmAutomaticPaymentModule_ProvideStringFromBundleFactory implements c_2<String> {
  private final ConfirmAutomaticPaymentExtras module;

  private final a<Bundle> bundleProvider;

  public ConfirmAutomaticPaymentModule_ProvideStringFromBundleFactory(
      ConfirmAutomaticPaymentExtras module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmAutomaticPaymentModule_ProvideStringFromBundleFactory create(
      ConfirmAutomaticPaymentExtras module, a<Bundle> bundleProvider) {
    return new ConfirmAutomaticPaymentModule_ProvideStringFromBundleFactory(module, bundleProvider);
  }

  /**
   * getCode's result goes through e_2.e, like the bundle, so this binding does not pass the raw
   * value on unchecked.
   */
  public static String provideString(ConfirmAutomaticPaymentExtras module, Bundle bundle) {
    return e_2.e(module.getCode(bundle));
  }

  @Override
  public String get() {
    // The bundle is asked for again on each get, so the string follows whatever the bundle
    // provider returns.
    return provideString(module, bundleProvider.get());
  }
}
