/*
 * Supplies a Bundle taken from a RevenueServiceSMSActivity. On each call, get pulls the activity
 * from its provider and passes it to extractExtras on the stored RevenueServiceSmsArgs.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RsSmsBundleFactory implements Factory<Bundle> {
  private final RevenueServiceSmsArgs module;

  private final Provider<RevenueServiceSMSActivity> activityProvider;

  public RsSmsBundleFactory(RevenueServiceSmsArgs module,
      Provider<RevenueServiceSMSActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }

  public static RsSmsBundleFactory create(RevenueServiceSmsArgs module,
      Provider<RevenueServiceSMSActivity> activityProvider) {
    return new RsSmsBundleFactory(module, activityProvider);
  }

  public static Bundle provideActivityBundle(RevenueServiceSmsArgs instance,
      RevenueServiceSMSActivity activity) {
    // If extractExtras returns null, checkNotNullFromProvides throws NullPointerException, so a
    // missing Bundle fails at injection rather than later in a reader.
    return Preconditions.checkNotNullFromProvides(instance.extractExtras(activity));
  }
}
