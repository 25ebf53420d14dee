/*
 * Supplies the RevenueModel for the revenue screen by passing a Bundle from the injected provider
 * to LoanRevenueBundleParser.getRevenueModel; that model is the second argument of
 * LoanRevenuePresenter.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue;

import android.os.Bundle;

import dagger.internal.Factory;
import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.loan.RevenueModel;

public final class LoanRevenueModelFactory implements Factory<RevenueModel> {
  private final LoanRevenueBundleParser module;

  private final Provider<Bundle> bundleProvider;

  public LoanRevenueModelFactory(LoanRevenueBundleParser module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public RevenueModel get() {
    return provideRevenue(module, bundleProvider.get());
  }

  public static LoanRevenueModelFactory create(LoanRevenueBundleParser module,
      Provider<Bundle> bundleProvider) {
    return new LoanRevenueModelFactory(module, bundleProvider);
  }

  public static RevenueModel provideRevenue(LoanRevenueBundleParser instance, Bundle bundle) {
    // Unlike the other revenue factories this result is not passed through
    // checkNotNullFromProvides, so whatever getRevenueModel returns, null included, goes straight
    // to the consumer.
    return instance.getRevenueModel(bundle);
  }
}
