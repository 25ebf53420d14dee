/*
 * Produces the LoanRequestConfigModel for the credit info screen by passing a Bundle from the
 * injected provider to ConfigArgsReader.getConfigModel. Paired with CheckCreditInfoBundleFactory
 * it forms the chain activity, extras, config model, which ends as the third argument of
 * CheckCreditInfoPresenter.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

public final class CreditInfoLoanConfigFactory implements Factory<LoanRequestConfigModel> {
  private final ConfigArgsReader module;

  private final Provider<Bundle> bundleProvider;

  public CreditInfoLoanConfigFactory(ConfigArgsReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LoanRequestConfigModel get() {
    // Each call asks the Bundle provider again, so the model is read afresh unless that provider
    // is scoped.
    return provideLoanConfig(module, bundleProvider.get());
  }

  public static CreditInfoLoanConfigFactory create(ConfigArgsReader module,
      Provider<Bundle> bundleProvider) {
    return new CreditInfoLoanConfigFactory(module, bundleProvider);
  }

  public static LoanRequestConfigModel provideLoanConfig(ConfigArgsReader instance, Bundle bundle) {
    // A null model from getConfigModel becomes a NullPointerException here instead of a null
    // presenter argument.
    return Preconditions.checkNotNullFromProvides(instance.getConfigModel(bundle));
  }
}
