/*
 * Turns a Bundle into the StandingOrderModel for the details screen. get() takes a Bundle from
 * bundleProvider and hands it, with the stored AutomaticPaymentDetailsArguments, to
 * provideStandingOrderModel, which delegates to getStandingOrderModel.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.details;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel;

public final class AutomaticPaymentDetailsModule_ProvideStandingOrderModelFactory implements Factory<StandingOrderModel> {
  private final AutomaticPaymentDetailsArguments module;

  private final Provider<Bundle> bundleProvider;

  public AutomaticPaymentDetailsModule_ProvideStandingOrderModelFactory(
      AutomaticPaymentDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static AutomaticPaymentDetailsModule_ProvideStandingOrderModelFactory create(
      AutomaticPaymentDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    return new AutomaticPaymentDetailsModule_ProvideStandingOrderModelFactory(module, bundleProvider);
  }

  public static StandingOrderModel provideStandingOrderModel(AutomaticPaymentDetailsArguments module, Bundle bundle) {
    // The result is not passed through Preconditions.checkNotNullFromProvides, so this model can reach the presenter exactly as
    // stored in the bundle.
    return module.getStandingOrderModel(bundle);
  }

  @Override
  public StandingOrderModel get() {
    // Each get() fetches a fresh Bundle and decodes it again. Nothing is memoized, so repeated
    // calls yield separate models whenever getStandingOrderModel builds a new one per call.
    return provideStandingOrderModel(module, bundleProvider.get());
  }
}
