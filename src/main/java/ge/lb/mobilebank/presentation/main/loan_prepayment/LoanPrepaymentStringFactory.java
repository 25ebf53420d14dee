/*
 * Gives Dagger the loan id String. get() fetches the loan-prepayment Bundle and has
 * LoanPrepaymentArguments.provideLoanId read the id from it.
 */
package ge.lb.mobilebank.presentation.main.loan_prepayment;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoanPrepaymentStringFactory implements Factory<String> {
  private final LoanPrepaymentArguments module;

  private final Provider<Bundle> bundleProvider;

  public LoanPrepaymentStringFactory(LoanPrepaymentArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // A new Bundle lookup happens on every call, so the id always reflects the provider's current
    // Bundle.
    return provideString(module, bundleProvider.get());
  }

  public static LoanPrepaymentStringFactory create(LoanPrepaymentArguments module,
      Provider<Bundle> bundleProvider) {
    return new LoanPrepaymentStringFactory(module, bundleProvider);
  }

  public static String provideString(LoanPrepaymentArguments instance, Bundle b) {
    // The loan id goes through Preconditions.checkNotNullFromProvides before it reaches the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideLoanId(b));
  }
}
