package ge.lb.mobilebank.presentation.main.automatic_payments.confirm;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel;

/**
 * Provides the standing order request that is read from the confirm screen's extras.
 */
public final class ConfirmAutomaticPaymentModule_ProvideStandingOrderReqModelFactory implements c_2<CreateStandingOrderReqModel> {
  private final ConfirmAutomaticPaymentExtras module;

  private final a<Bundle> bundleProvider;

  public ConfirmAutomaticPaymentModule_ProvideStandingOrderReqModelFactory(
      ConfirmAutomaticPaymentExtras module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmAutomaticPaymentModule_ProvideStandingOrderReqModelFactory create(
      ConfirmAutomaticPaymentExtras module, a<Bundle> bundleProvider) {
    return new ConfirmAutomaticPaymentModule_ProvideStandingOrderReqModelFactory(module, bundleProvider);
  }

  public static CreateStandingOrderReqModel provideStandingOrderReqModel(ConfirmAutomaticPaymentExtras module,
      Bundle bundle) {
    // This result is not passed through e_2.e either, so whatever getStandingOrderRequest returns
    // is handed to the presenter, even if it is absent.
    return module.getStandingOrderRequest(bundle);
  }

  @Override
  public CreateStandingOrderReqModel get() {
    return provideStandingOrderReqModel(module, bundleProvider.get());
  }
}
