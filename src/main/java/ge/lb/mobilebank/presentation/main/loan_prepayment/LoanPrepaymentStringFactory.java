package ge.lb.mobilebank.presentation.main.loan_prepayment;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Yields the loan id as a String from the activity Bundle; LoanPrepaymentPresenterFactory passes
 * it on as its only String dependency.
 */
public final class LoanPrepaymentStringFactory implements c_2<String> {
  private final LoanPrepaymentArguments module;

  private final a<Bundle> bundleProvider;

  public LoanPrepaymentStringFactory(LoanPrepaymentArguments module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideString(module, bundleProvider.get());
  }

  public static LoanPrepaymentStringFactory create(LoanPrepaymentArguments module,
      a<Bundle> bundleProvider) {
    return new LoanPrepaymentStringFactory(module, bundleProvider);
  }

  public static String provideString(LoanPrepaymentArguments instance, Bundle b) {
    // The loan id goes through e_2.e before it reaches the presenter.
    return e_2.e(instance.getLoanId(b));
  }
}
