package ge.lb.mobilebank.presentation.main.loan_prepayment;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the intent-extras Bundle of the loan prepayment activity; LoanPrepaymentStringFactory
 * reads the loan id from it.
 */
public final class LoanPrepaymentBundleFactory implements c_2<Bundle> {
  private final LoanPrepaymentArguments module;

  private final a<LoanPrepaymentActivity> activityProvider;

  public LoanPrepaymentBundleFactory(LoanPrepaymentArguments module,
      a<LoanPrepaymentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }

  public static LoanPrepaymentBundleFactory create(LoanPrepaymentArguments module,
      a<LoanPrepaymentActivity> activityProvider) {
    return new LoanPrepaymentBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(LoanPrepaymentArguments instance,
      LoanPrepaymentActivity activity) {
    // e_2.e wraps the extras before they are returned; the activity's intent must be set before
    // get() runs.
    return e_2.e(instance.getIntentExtras(activity));
  }
}
