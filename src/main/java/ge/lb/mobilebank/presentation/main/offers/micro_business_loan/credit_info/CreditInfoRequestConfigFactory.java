/*
 * Supplies the LoanRequestConfigModel for the credit info screen by having the ConfigBundleHelper
 * module read it from a provided Bundle. CreditInfoBundleFactory produces a Bundle from the
 * fragment, and CreditInfoPresenterFactory takes a model of this type. When wired together, the
 * three factories form a path from fragment arguments to presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

import javax.inject.Provider;

public final class CreditInfoRequestConfigFactory implements Factory<LoanRequestConfigModel> {
  private final ConfigBundleHelper module;

  private final Provider<Bundle> bundleProvider;

  public CreditInfoRequestConfigFactory(ConfigBundleHelper module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CreditInfoRequestConfigFactory create(ConfigBundleHelper module,
      Provider<Bundle> bundleProvider) {
    return new CreditInfoRequestConfigFactory(module, bundleProvider);
  }

  public static LoanRequestConfigModel provideRequestConfig(ConfigBundleHelper module,
      Bundle bundle) {
    // The config model is read from the Bundle through the module and passes through dagger.internal.Preconditions.checkNotNullFromProvides
    // before return.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getConfigModel(bundle));
  }

  @Override
  public LoanRequestConfigModel get() {
    // Both the Bundle and the model are obtained again on each call.
    return provideRequestConfig(module, bundleProvider.get());
  }
}
