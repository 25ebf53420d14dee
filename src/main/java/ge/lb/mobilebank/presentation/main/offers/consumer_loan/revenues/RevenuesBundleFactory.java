/*
 * Supplies the extras Bundle of a RevenuesActivity by handing the activity from its provider to
 * RevenuesIntentReader.getExtras. RevenuesRequestFactory reads the LoanRequestModel from such a
 * Bundle, and that model is the only argument RevenuesPresenter.create takes.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RevenuesBundleFactory implements Factory<Bundle> {
  private final RevenuesIntentReader module;

  private final Provider<RevenuesActivity> activityProvider;

  public RevenuesBundleFactory(RevenuesIntentReader module,
      Provider<RevenuesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // The activity provider is queried on every call; this factory keeps no Bundle between calls.
    return provideBundle(module, activityProvider.get());
  }

  public static RevenuesBundleFactory create(RevenuesIntentReader module,
      Provider<RevenuesActivity> activityProvider) {
    return new RevenuesBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(RevenuesIntentReader instance, RevenuesActivity activity) {
    // A null Bundle from getExtras raises a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }
}
