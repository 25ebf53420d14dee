/*
 * Dagger factory that supplies the loan-history Bundle. It asks LoanHistoryArguments for the
 * extras of a LoanHistoryActivity taken from its provider on each get.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanHistoryBundleFactory implements Factory<Bundle> {
  private final LoanHistoryArguments arguments;

  /**
   * Resolved only inside get, never in the constructor, so the factory can exist before any
   * activity instance is requested.
   */
  private final javax.inject.Provider<LoanHistoryActivity> activityProvider;

  public LoanHistoryBundleFactory(LoanHistoryArguments arguments,
      javax.inject.Provider<LoanHistoryActivity> activityProvider) {
    this.arguments = arguments;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return proxyProvideBundle(arguments, activityProvider.get());
  }

  public static LoanHistoryBundleFactory create(LoanHistoryArguments arguments,
      javax.inject.Provider<LoanHistoryActivity> activityProvider) {
    return new LoanHistoryBundleFactory(arguments, activityProvider);
  }

  /**
   * If getExtras returns null, the call ends here in NullPointerException, so every Bundle this
   * factory hands out is non-null.
   */
  public static Bundle proxyProvideBundle(LoanHistoryArguments instance,
      LoanHistoryActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }
}
