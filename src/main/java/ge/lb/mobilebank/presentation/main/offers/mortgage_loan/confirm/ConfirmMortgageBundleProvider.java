/*
 * Supplies the extras Bundle for the mortgage confirmation activity. Each call to get takes the
 * current ConfirmMortgageLoanActivity from the injected provider and passes it to
 * ConfirmMortgageExtras.extractBundle.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmMortgageBundleProvider implements Factory<Bundle> {
  private final ConfirmMortgageExtras component;

  /**
   * Resolved on every get rather than once, so each Bundle reflects the activity the provider
   * returns at that call.
   */
  private final Provider<ConfirmMortgageLoanActivity> activityProvider;

  public ConfirmMortgageBundleProvider(ConfirmMortgageExtras component,
      Provider<ConfirmMortgageLoanActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  public static ConfirmMortgageBundleProvider create(ConfirmMortgageExtras component,
      Provider<ConfirmMortgageLoanActivity> activityProvider) {
    return new ConfirmMortgageBundleProvider(component, activityProvider);
  }

  public static Bundle provideBundle(ConfirmMortgageExtras component,
      ConfirmMortgageLoanActivity activity) {
    // Throws NullPointerException when extractBundle yields null, so the mortgage request is never
    // parsed from a missing Bundle.
    return Preconditions.checkNotNullFromProvides(component.extractBundle(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(component, activityProvider.get());
  }
}
