/*
 * Supplies a Bundle derived from the PayPenaltiesActivity. get() takes the activity from
 * activityProvider and lets module.getActivityExtras build the Bundle, the same type that
 * AccountModelFactory and PenaltiesListFactory take through their Provider<Bundle>.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.pay;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayPenaltiesBundleFactory implements Factory<Bundle> {
  private final PayPenaltiesArguments module;

  private final Provider<PayPenaltiesActivity> activityProvider;

  public PayPenaltiesBundleFactory(PayPenaltiesArguments module,
      Provider<PayPenaltiesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }

  public static PayPenaltiesBundleFactory create(PayPenaltiesArguments module,
      Provider<PayPenaltiesActivity> activityProvider) {
    return new PayPenaltiesBundleFactory(module, activityProvider);
  }

  /**
   * A null from getActivityExtras is rejected with a NullPointerException by
   * checkNotNullFromProvides instead of being passed on to consumers of the Bundle.
   */
  public static Bundle provideBundle(PayPenaltiesArguments module, PayPenaltiesActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.getActivityExtras(activity));
  }
}
