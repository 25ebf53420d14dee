/*
 * Reads the loan operation id from the create screen's Bundle through
 * CreateConsumerLoanArgsReader.getOperationId.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.create;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The value is a boxed Long, so getOperationId's result is returned unchecked and null is not
 * rejected here.
 */
public final class CreateConsumerLoanIdFactory implements Factory<Long> {
  private final CreateConsumerLoanArgsReader module;

  private final Provider<Bundle> bundleProvider;

  public CreateConsumerLoanIdFactory(CreateConsumerLoanArgsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Long get() {
    // The Bundle is resolved on each call, and the id is reread each time.
    return provideLoanId(module, bundleProvider.get());
  }

  public static CreateConsumerLoanIdFactory create(CreateConsumerLoanArgsReader module,
      Provider<Bundle> bundleProvider) {
    return new CreateConsumerLoanIdFactory(module, bundleProvider);
  }

  public static Long provideLoanId(CreateConsumerLoanArgsReader module, Bundle bundle) {
    return module.getOperationId(bundle);
  }
}
