/*
 * Supplies the Bundle of a SelectRevenueTypeActivity: each get takes the activity from its
 * provider and passes it to extractExtras on the stored SelectRevenueTypeArgs. The flag and loan
 * request factories in this package take a Bundle of this type as their input.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectRevenueBundleFactory implements Factory<Bundle> {
  private final SelectRevenueTypeArgs module;

  private final Provider<SelectRevenueTypeActivity> activityProvider;

  public SelectRevenueBundleFactory(SelectRevenueTypeArgs module,
      Provider<SelectRevenueTypeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }

  public static SelectRevenueBundleFactory create(SelectRevenueTypeArgs module,
      Provider<SelectRevenueTypeActivity> activityProvider) {
    return new SelectRevenueBundleFactory(module, activityProvider);
  }

  public static Bundle provideActivityBundle(SelectRevenueTypeArgs instance,
      SelectRevenueTypeActivity activity) {
    // Throws NullPointerException if extractExtras returns null, so this method never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.extractExtras(activity));
  }
}
