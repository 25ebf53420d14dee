/*
 * Dagger factory that reads the loan id, a String, from a Bundle through
 * LoanHistoryArguments.getLoanId. The Bundle comes from its provider on each get.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanHistoryIdFactory implements Factory<String> {
  private final LoanHistoryArguments arguments;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public LoanHistoryIdFactory(LoanHistoryArguments arguments,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.arguments = arguments;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return proxyProvideLoanId(arguments, bundleProvider.get());
  }

  public static LoanHistoryIdFactory create(LoanHistoryArguments arguments,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new LoanHistoryIdFactory(arguments, bundleProvider);
  }

  /**
   * A null id from getLoanId becomes a NullPointerException here instead of reaching whatever
   * requests this String.
   */
  public static String proxyProvideLoanId(LoanHistoryArguments instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.getLoanId(bundle));
  }
}
