/*
 * Supplies a Bundle for the standing order params screen: get() resolves the
 * StandingOrderParamsActivity and asks StandingOrderParamsExtractor.extractBundle for it. The
 * reference and request factories in this package take a Bundle of this type.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StandingOrderParamsActivityBundleFactory implements Factory<Bundle> {
  private final StandingOrderParamsExtractor module;

  private final Provider<StandingOrderParamsActivity> activity;

  public StandingOrderParamsActivityBundleFactory(StandingOrderParamsExtractor module,
      Provider<StandingOrderParamsActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  public static StandingOrderParamsActivityBundleFactory create(StandingOrderParamsExtractor module,
      Provider<StandingOrderParamsActivity> activity) {
    return new StandingOrderParamsActivityBundleFactory(module, activity);
  }

  public static Bundle provideBundle(StandingOrderParamsExtractor module,
      StandingOrderParamsActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when extractBundle yields null, so
    // every Bundle returned here is non-null.
    return Preconditions.checkNotNullFromProvides(module.extractBundle(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activity.get());
  }
}
