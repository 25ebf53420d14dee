/*
 * Reads the LoanRequestModel for the consumer-loan confirm screen. The Bundle from bundleProvider
 * is passed to ConfirmLoanExtras.getLoanRequest, and the result is checked for null before it is
 * returned.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel;

import javax.inject.Provider;

public final class ConfirmLoanRequestFactory implements Factory<LoanRequestModel> {
  private final ConfirmLoanExtras module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmLoanRequestFactory(ConfirmLoanExtras module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LoanRequestModel get() {
    // The Bundle is fetched on each call, so the model always reflects the current Bundle rather
    // than a cached one.
    return provideLoanRequestModel(module, bundleProvider.get());
  }

  public static ConfirmLoanRequestFactory create(ConfirmLoanExtras module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmLoanRequestFactory(module, bundleProvider);
  }

  /**
   * A null request from the extras reader becomes a NullPointerException, so a missing loan
   * request fails at injection time.
   */
  public static LoanRequestModel provideLoanRequestModel(ConfirmLoanExtras module, Bundle bundle) {
    // rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(module.getLoanRequest(bundle));
  }
}
