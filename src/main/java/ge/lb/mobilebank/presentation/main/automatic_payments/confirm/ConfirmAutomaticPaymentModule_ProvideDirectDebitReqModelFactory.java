/*
 * Turns a Bundle into the CreateDirectDebitReqModel for the confirm flow. get() takes a Bundle
 * from bundleProvider and hands it, with the stored ConfirmAutomaticPaymentExtras, to
 * provideDirectDebitReqModel, which delegates to getDirectDebitRequest.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel;

public final class ConfirmAutomaticPaymentModule_ProvideDirectDebitReqModelFactory implements Factory<CreateDirectDebitReqModel> {
  private final ConfirmAutomaticPaymentExtras module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmAutomaticPaymentModule_ProvideDirectDebitReqModelFactory(
      ConfirmAutomaticPaymentExtras module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmAutomaticPaymentModule_ProvideDirectDebitReqModelFactory create(
      ConfirmAutomaticPaymentExtras module, Provider<Bundle> bundleProvider) {
    return new ConfirmAutomaticPaymentModule_ProvideDirectDebitReqModelFactory(module, bundleProvider);
  }

  public static CreateDirectDebitReqModel provideDirectDebitReqModel(ConfirmAutomaticPaymentExtras module, Bundle bundle) {
    // Unlike the string and bundle factories, this result is not passed through Preconditions.checkNotNullFromProvides, so the
    // request model is returned exactly as getDirectDebitRequest gives it.
    return module.getDirectDebitRequest(bundle);
  }

  @Override
  public CreateDirectDebitReqModel get() {
    // Each call asks bundleProvider for a Bundle and decodes it again, and the factory caches
    // neither the Bundle nor the model. Two get() calls can therefore return two distinct models
    // if getDirectDebitRequest builds a new one each time.
    return provideDirectDebitReqModel(module, bundleProvider.get());
  }
}
