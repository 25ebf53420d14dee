/*
 * Supplies the Bundle for the consumer-loan confirm screen. Each get() fetches the activity from
 * activityProvider and passes it to ConfirmLoanExtras.getActivityExtras. ConfirmLoanRequestFactory
 * takes a Provider<Bundle>, the input type this factory produces.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmLoanBundleFactory implements Factory<Bundle> {
  private final ConfirmLoanExtras module;

  private final Provider<ConfirmLoanActivity> activityProvider;

  public ConfirmLoanBundleFactory(ConfirmLoanExtras module,
      Provider<ConfirmLoanActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // The activity is looked up on every call, so the extras come from whichever activity the
    // provider currently returns.
    return provideBundle(module, activityProvider.get());
  }

  public static ConfirmLoanBundleFactory create(ConfirmLoanExtras module,
      Provider<ConfirmLoanActivity> activityProvider) {
    return new ConfirmLoanBundleFactory(module, activityProvider);
  }

  /**
   * A null from getActivityExtras becomes a NullPointerException, so the loan request factory
   * never receives a null Bundle from here.
   */
  public static Bundle provideBundle(ConfirmLoanExtras module, ConfirmLoanActivity activity) {
    // rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(module.getActivityExtras(activity));
  }
}
