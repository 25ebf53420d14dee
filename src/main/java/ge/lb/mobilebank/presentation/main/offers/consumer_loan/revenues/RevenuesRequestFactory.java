/*
 * Reads the LoanRequestModel for the revenues list by passing a Bundle from the injected provider
 * to RevenuesIntentReader.getLoanRequestModel. With RevenuesBundleFactory as that provider, data
 * flows from the activity extras to the model handed to RevenuesPresenter.create.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel;

public final class RevenuesRequestFactory implements Factory<LoanRequestModel> {
  private final RevenuesIntentReader module;

  private final Provider<Bundle> bundleProvider;

  public RevenuesRequestFactory(RevenuesIntentReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LoanRequestModel get() {
    // Each call asks the Bundle provider again, so the model is read afresh unless that provider
    // is scoped.
    return provideRequest(module, bundleProvider.get());
  }

  public static RevenuesRequestFactory create(RevenuesIntentReader module,
      Provider<Bundle> bundleProvider) {
    return new RevenuesRequestFactory(module, bundleProvider);
  }

  public static LoanRequestModel provideRequest(RevenuesIntentReader instance, Bundle bundle) {
    // checkNotNullFromProvides turns a null model from getLoanRequestModel into an immediate
    // NullPointerException, so RevenuesPresenter never receives null from here.
    return Preconditions.checkNotNullFromProvides(instance.getLoanRequestModel(bundle));
  }
}
