/*
 * Gives Dagger the Bundle for LoanPrepaymentActivity. get() obtains the activity from its provider
 * and lets LoanPrepaymentArguments.provideBundle take the Bundle from it.
 */
package ge.lb.mobilebank.presentation.main.loan_prepayment;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoanPrepaymentBundleFactory implements Factory<Bundle> {
  private final LoanPrepaymentArguments module;

  private final Provider<LoanPrepaymentActivity> activityProvider;

  public LoanPrepaymentBundleFactory(LoanPrepaymentArguments module,
      Provider<LoanPrepaymentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // Because the activity is resolved here, the activity must already exist when something
    // depending on this Bundle is built.
    return provideBundle(module, activityProvider.get());
  }

  public static LoanPrepaymentBundleFactory create(LoanPrepaymentArguments module,
      Provider<LoanPrepaymentActivity> activityProvider) {
    return new LoanPrepaymentBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(LoanPrepaymentArguments instance,
      LoanPrepaymentActivity activity) {
    // Preconditions.checkNotNullFromProvides wraps the extras before they are returned; the activity's intent must be set before
    // get() runs.
    return Preconditions.checkNotNullFromProvides(instance.provideBundle(activity));
  }
}
