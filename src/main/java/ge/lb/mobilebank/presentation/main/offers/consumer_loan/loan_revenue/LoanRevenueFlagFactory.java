/*
 * Supplies the isEdit flag for the revenue screen by passing a Bundle from the injected provider
 * to LoanRevenueBundleParser.isEdit; the value is the first argument of LoanRevenuePresenter.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue;

import android.os.Bundle;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoanRevenueFlagFactory implements Factory<Boolean> {
  private final LoanRevenueBundleParser module;

  private final Provider<Bundle> bundleProvider;

  public LoanRevenueFlagFactory(LoanRevenueBundleParser module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result of provideFlag is autoboxed to Boolean to match Factory<Boolean>.
    return provideFlag(module, bundleProvider.get());
  }

  public static LoanRevenueFlagFactory create(LoanRevenueBundleParser module,
      Provider<Bundle> bundleProvider) {
    return new LoanRevenueFlagFactory(module, bundleProvider);
  }

  /**
   * No null check is needed because isEdit returns a primitive boolean.
   */
  public static boolean provideFlag(LoanRevenueBundleParser instance, Bundle bundle) {
    return instance.isEdit(bundle);
  }
}
