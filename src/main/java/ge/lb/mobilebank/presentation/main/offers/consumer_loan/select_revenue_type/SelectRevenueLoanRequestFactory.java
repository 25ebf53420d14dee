/*
 * Supplies the LoanRequestModel for the revenue type screen, read from a Bundle through
 * getLoanRequest on the stored SelectRevenueTypeArgs.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel;

import javax.inject.Provider;

public final class SelectRevenueLoanRequestFactory implements Factory<LoanRequestModel> {
  private final SelectRevenueTypeArgs module;

  private final Provider<Bundle> bundleProvider;

  public SelectRevenueLoanRequestFactory(SelectRevenueTypeArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LoanRequestModel get() {
    // Each call asks the Bundle provider again and reads the model anew, so nothing is cached
    // between calls.
    return provideLoanRequest(module, bundleProvider.get());
  }

  public static SelectRevenueLoanRequestFactory create(SelectRevenueTypeArgs module,
      Provider<Bundle> bundleProvider) {
    return new SelectRevenueLoanRequestFactory(module, bundleProvider);
  }

  public static LoanRequestModel provideLoanRequest(SelectRevenueTypeArgs instance, Bundle bundle) {
    // checkNotNullFromProvides throws NullPointerException when getLoanRequest yields null, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.getLoanRequest(bundle));
  }
}
