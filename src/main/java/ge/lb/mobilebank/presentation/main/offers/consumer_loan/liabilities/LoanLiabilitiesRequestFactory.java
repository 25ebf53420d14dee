/*
 * Reads the LoanRequestModel for the liabilities screen by passing a Bundle from the injected
 * provider to LoanExtrasReader.getLoanRequestModel. With LoanLiabilitiesBundleFactory as that
 * provider, data flows from the activity extras to the model that ConsumerLoanLiabilitiesPresenter
 * takes as its first argument.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel;

public final class LoanLiabilitiesRequestFactory implements Factory<LoanRequestModel> {
  private final LoanExtrasReader module;

  private final Provider<Bundle> bundleProvider;

  public LoanLiabilitiesRequestFactory(LoanExtrasReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LoanRequestModel get() {
    // Each call asks the Bundle provider again, so the model is re-read unless that provider is
    // scoped.
    return provideLoanRequest(module, bundleProvider.get());
  }

  public static LoanLiabilitiesRequestFactory create(LoanExtrasReader module,
      Provider<Bundle> bundleProvider) {
    return new LoanLiabilitiesRequestFactory(module, bundleProvider);
  }

  public static LoanRequestModel provideLoanRequest(LoanExtrasReader instance, Bundle bundle) {
    // checkNotNullFromProvides turns a null model from getLoanRequestModel into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getLoanRequestModel(bundle));
  }
}
