/*
 * Turns a Bundle into the CreateStandingOrderReqModel for the confirm flow. get() takes a Bundle
 * from bundleProvider and hands it, with the stored ConfirmAutomaticPaymentExtras, to
 * provideStandingOrderReqModel, which delegates to getStandingOrderRequest.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel;

public final class ConfirmAutomaticPaymentModule_ProvideStandingOrderReqModelFactory implements Factory<CreateStandingOrderReqModel> {
  private final ConfirmAutomaticPaymentExtras module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmAutomaticPaymentModule_ProvideStandingOrderReqModelFactory(
      ConfirmAutomaticPaymentExtras module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmAutomaticPaymentModule_ProvideStandingOrderReqModelFactory create(
      ConfirmAutomaticPaymentExtras module, Provider<Bundle> bundleProvider) {
    return new ConfirmAutomaticPaymentModule_ProvideStandingOrderReqModelFactory(module, bundleProvider);
  }

  public static CreateStandingOrderReqModel provideStandingOrderReqModel(ConfirmAutomaticPaymentExtras module,
      Bundle bundle) {
    // This result is not passed through Preconditions.checkNotNullFromProvides either, so whatever getStandingOrderRequest returns
    // is handed to the presenter, even if it is absent.
    return module.getStandingOrderRequest(bundle);
  }

  @Override
  public CreateStandingOrderReqModel get() {
    // Nothing is memoized, so every get() fetches a Bundle and runs getStandingOrderRequest again.
    // Repeated calls yield separate models whenever that method builds a new one per call.
    return provideStandingOrderReqModel(module, bundleProvider.get());
  }
}
