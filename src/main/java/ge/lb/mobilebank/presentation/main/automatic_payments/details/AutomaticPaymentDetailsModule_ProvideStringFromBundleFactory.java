package ge.lb.mobilebank.presentation.main.automatic_payments.details;

import android.os.Bundle;

import h.a.a;

import e.b.c_2;
import e.b.e_2;

/**
 * Provides the code string that the details presenter receives as its first argument.
 */
public final class AutomaticPaymentDetailsModule_ProvideStringFromBundleFactory implements c_2<String> {
  private final AutomaticPaymentDetailsArguments module;

  private final a<Bundle> bundleProvider;

  public AutomaticPaymentDetailsModule_ProvideStringFromBundleFactory(
      AutomaticPaymentDetailsArguments module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static AutomaticPaymentDetailsModule_ProvideStringFromBundleFactory create(
      AutomaticPaymentDetailsArguments module, a<Bundle> bundleProvider) {
    return new AutomaticPaymentDetailsModule_ProvideStringFromBundleFactory(module, bundleProvider);
  }

  public static String provideString(AutomaticPaymentDetailsArguments module, Bundle bundle) {
    // getCode's result goes through e_2.e before it is returned, like the bundle.
    return e_2.e(module.getCode(bundle));
  }

  @Override
  public String get() {
    // The bundle is requested again on each get, not cached in this factory.
    return provideString(module, bundleProvider.get());
  }
}
