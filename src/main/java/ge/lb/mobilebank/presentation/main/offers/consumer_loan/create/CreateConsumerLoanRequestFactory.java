/*
 * Reads the LoanRequestModel for the consumer-loan create screen. The Bundle from bundleProvider
 * is passed to CreateConsumerLoanArgsReader.getRequestModel.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.create;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel;

import javax.inject.Provider;

public final class CreateConsumerLoanRequestFactory implements Factory<LoanRequestModel> {
  private final CreateConsumerLoanArgsReader module;

  private final Provider<Bundle> bundleProvider;

  public CreateConsumerLoanRequestFactory(CreateConsumerLoanArgsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LoanRequestModel get() {
    // A fresh Bundle is obtained on every call, so the request is never cached by this factory.
    return provideLoanRequestModel(module, bundleProvider.get());
  }

  public static CreateConsumerLoanRequestFactory create(CreateConsumerLoanArgsReader module,
      Provider<Bundle> bundleProvider) {
    return new CreateConsumerLoanRequestFactory(module, bundleProvider);
  }

  /**
   * No null check is applied. The reader's result, null included, is returned unchanged.
   */
  public static LoanRequestModel provideLoanRequestModel(CreateConsumerLoanArgsReader module,
      Bundle bundle) {
    return module.getRequestModel(bundle);
  }
}
