/*
 * Reads the LoanRequestConfigModel for the revenue screen from a Bundle through
 * LoanRevenueBundleParser.getConfigModel. The Bundle comes from the injected provider, such as
 * LoanRevenueBundleFactory, and the model is the fourth argument of LoanRevenuePresenter.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

public final class LoanRevenueConfigFactory implements Factory<LoanRequestConfigModel> {
  private final LoanRevenueBundleParser module;

  private final Provider<Bundle> bundleProvider;

  public LoanRevenueConfigFactory(LoanRevenueBundleParser module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LoanRequestConfigModel get() {
    // The Bundle provider is asked again on every call; nothing is cached in this factory.
    return provideLoanConfig(module, bundleProvider.get());
  }

  public static LoanRevenueConfigFactory create(LoanRevenueBundleParser module,
      Provider<Bundle> bundleProvider) {
    return new LoanRevenueConfigFactory(module, bundleProvider);
  }

  public static LoanRequestConfigModel provideLoanConfig(LoanRevenueBundleParser instance,
      Bundle bundle) {
    // A null model from getConfigModel makes checkNotNullFromProvides throw a
    // NullPointerException, so the presenter never receives null.
    return Preconditions.checkNotNullFromProvides(instance.getConfigModel(bundle));
  }
}
