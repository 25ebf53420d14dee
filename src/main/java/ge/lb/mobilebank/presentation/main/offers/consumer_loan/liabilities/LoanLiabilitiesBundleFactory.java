/*
 * Supplies the extras Bundle of a LoanLiabilitiesActivity by passing the activity from its
 * provider to LoanExtrasReader.getExtras. LoanLiabilitiesRequestFactory reads the LoanRequestModel
 * from such a Bundle, and that model becomes the first argument of
 * ConsumerLoanLiabilitiesPresenter.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoanLiabilitiesBundleFactory implements Factory<Bundle> {
  private final LoanExtrasReader module;

  private final Provider<LoanLiabilitiesActivity> activityProvider;

  public LoanLiabilitiesBundleFactory(LoanExtrasReader module,
      Provider<LoanLiabilitiesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // The activity provider is queried on every call; no Bundle is kept between calls.
    return provideBundle(module, activityProvider.get());
  }

  public static LoanLiabilitiesBundleFactory create(LoanExtrasReader module,
      Provider<LoanLiabilitiesActivity> activityProvider) {
    return new LoanLiabilitiesBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(LoanExtrasReader instance,
      LoanLiabilitiesActivity activity) {
    // A null Bundle from getExtras makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }
}
