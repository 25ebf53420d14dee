/*
 * Reads the LoanRequestConfigModel for the consumer-loan create screen. The Bundle from
 * bundleProvider is passed to CreateConsumerLoanArgsReader.getConfigModel.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.create;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

import javax.inject.Provider;

public final class CreateConsumerLoanConfigFactory implements Factory<LoanRequestConfigModel> {
  private final CreateConsumerLoanArgsReader module;

  private final Provider<Bundle> bundleProvider;

  public CreateConsumerLoanConfigFactory(CreateConsumerLoanArgsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LoanRequestConfigModel get() {
    // The Bundle is fetched anew on every call.
    return provideLoanRequestConfigModel(module, bundleProvider.get());
  }

  public static CreateConsumerLoanConfigFactory create(CreateConsumerLoanArgsReader module,
      Provider<Bundle> bundleProvider) {
    return new CreateConsumerLoanConfigFactory(module, bundleProvider);
  }

  /**
   * There is no null check, so a missing config returns null to the caller rather than failing
   * here.
   */
  public static LoanRequestConfigModel provideLoanRequestConfigModel(
      CreateConsumerLoanArgsReader module, Bundle bundle) {
    return module.getConfigModel(bundle);
  }
}
