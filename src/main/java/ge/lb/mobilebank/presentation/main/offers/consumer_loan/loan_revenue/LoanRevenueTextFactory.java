/*
 * Supplies a String for the revenue screen by passing a Bundle from the injected provider to
 * LoanRevenueBundleParser.getRevenueType, rejecting a null result.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoanRevenueTextFactory implements Factory<String> {
  private final LoanRevenueBundleParser module;

  private final Provider<Bundle> bundleProvider;

  public LoanRevenueTextFactory(LoanRevenueBundleParser module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // Each call asks the Bundle provider again, so the String is re-read unless that provider is
    // scoped.
    return provideText(module, bundleProvider.get());
  }

  public static LoanRevenueTextFactory create(LoanRevenueBundleParser module,
      Provider<Bundle> bundleProvider) {
    return new LoanRevenueTextFactory(module, bundleProvider);
  }

  public static String provideText(LoanRevenueBundleParser instance, Bundle bundle) {
    // checkNotNullFromProvides throws a NullPointerException if getRevenueType returns null.
    return Preconditions.checkNotNullFromProvides(instance.getRevenueType(bundle));
  }
}
