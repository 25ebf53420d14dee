/*
 * Supplies the extras Bundle of a CheckCreditInfoActivity by handing the activity from its
 * provider to ConfigArgsReader.getActivityExtras. CreditInfoLoanConfigFactory turns a Bundle like
 * this into the config model used by CheckCreditInfoPresenter.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckCreditInfoBundleFactory implements Factory<Bundle> {
  private final ConfigArgsReader module;

  /**
   * The activity is looked up only when get runs, not when the factory is constructed.
   */
  private final Provider<CheckCreditInfoActivity> activityProvider;

  public CheckCreditInfoBundleFactory(ConfigArgsReader module,
      Provider<CheckCreditInfoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }

  public static CheckCreditInfoBundleFactory create(ConfigArgsReader module,
      Provider<CheckCreditInfoActivity> activityProvider) {
    return new CheckCreditInfoBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(ConfigArgsReader instance, CheckCreditInfoActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if getActivityExtras returns null, so
    // callers never see a null Bundle.
    return Preconditions.checkNotNullFromProvides(instance.getActivityExtras(activity));
  }
}
