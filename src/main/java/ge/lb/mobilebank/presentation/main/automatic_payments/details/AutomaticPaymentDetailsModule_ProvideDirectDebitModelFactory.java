package ge.lb.mobilebank.presentation.main.automatic_payments.details;

import android.os.Bundle;

import h.a.a;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel;

/**
 * Provides the direct debit model that is read from the details screen's extras.
 */
public final class AutomaticPaymentDetailsModule_ProvideDirectDebitModelFactory implements c_2<DirectDebitModel> {
  private final AutomaticPaymentDetailsArguments module;

  private final a<Bundle> bundleProvider;

  public AutomaticPaymentDetailsModule_ProvideDirectDebitModelFactory(
      AutomaticPaymentDetailsArguments module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static AutomaticPaymentDetailsModule_ProvideDirectDebitModelFactory create(
      AutomaticPaymentDetailsArguments module,
      a<Bundle> bundleProvider) {
    return new AutomaticPaymentDetailsModule_ProvideDirectDebitModelFactory(module, bundleProvider);
  }

  public static DirectDebitModel provideDirectDebitModel(AutomaticPaymentDetailsArguments module, Bundle bundle) {
    // The result is not passed through e_2.e, so it is returned as getDirectDebitModel gives it,
    // even if absent.
    return module.getDirectDebitModel(bundle);
  }

  @Override
  public DirectDebitModel get() {
    return provideDirectDebitModel(module, bundleProvider.get());
  }
}
