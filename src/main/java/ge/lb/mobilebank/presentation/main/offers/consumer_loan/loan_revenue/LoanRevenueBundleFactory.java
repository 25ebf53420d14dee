/*
 * Supplies the extras Bundle of a LoanRevenueActivity by passing the activity from its provider to
 * LoanRevenueBundleParser.getActivityExtras. The config, flag, model and text factories in this
 * package all read their values from a Bundle supplied through a Provider<Bundle> in the same way.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoanRevenueBundleFactory implements Factory<Bundle> {
  private final LoanRevenueBundleParser module;

  private final Provider<LoanRevenueActivity> activityProvider;

  public LoanRevenueBundleFactory(LoanRevenueBundleParser module,
      Provider<LoanRevenueActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // The provider is queried on every call, so each get reads the activity extras anew.
    return provideBundle(module, activityProvider.get());
  }

  public static LoanRevenueBundleFactory create(LoanRevenueBundleParser module,
      Provider<LoanRevenueActivity> activityProvider) {
    return new LoanRevenueBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(LoanRevenueBundleParser instance,
      LoanRevenueActivity activity) {
    // A null result from getActivityExtras causes a NullPointerException here rather than later in
    // a consumer.
    return Preconditions.checkNotNullFromProvides(instance.getActivityExtras(activity));
  }
}
