/*
 * Turns a Bundle into the DirectDebitModel for the details screen. get() takes a Bundle from
 * bundleProvider and hands it, with the stored AutomaticPaymentDetailsArguments, to
 * provideDirectDebitModel, which delegates to getDirectDebitModel.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.details;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel;

public final class AutomaticPaymentDetailsModule_ProvideDirectDebitModelFactory implements Factory<DirectDebitModel> {
  private final AutomaticPaymentDetailsArguments module;

  private final Provider<Bundle> bundleProvider;

  public AutomaticPaymentDetailsModule_ProvideDirectDebitModelFactory(
      AutomaticPaymentDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static AutomaticPaymentDetailsModule_ProvideDirectDebitModelFactory create(
      AutomaticPaymentDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    return new AutomaticPaymentDetailsModule_ProvideDirectDebitModelFactory(module, bundleProvider);
  }

  public static DirectDebitModel provideDirectDebitModel(AutomaticPaymentDetailsArguments module, Bundle bundle) {
    // The result is not passed through Preconditions.checkNotNullFromProvides, so it is returned as getDirectDebitModel gives it,
    // even if absent.
    return module.getDirectDebitModel(bundle);
  }

  @Override
  public DirectDebitModel get() {
    // No Bundle or model is cached, so every get() repeats the lookup. Two calls can return
    // distinct models if getDirectDebitModel builds a new one each time.
    return provideDirectDebitModel(module, bundleProvider.get());
  }
}
