/*
 * Reads the order code String from the provided Bundle through
 * StandingOrderParamsExtractor.getOrderCode, resolving the Bundle on every get().
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StandingOrderParamsReferenceFactory implements Factory<String> {
  private final StandingOrderParamsExtractor module;

  private final Provider<Bundle> bundle;

  public StandingOrderParamsReferenceFactory(StandingOrderParamsExtractor module,
      Provider<Bundle> bundle) {
    this.module = module;
    this.bundle = bundle;
  }

  public static StandingOrderParamsReferenceFactory create(StandingOrderParamsExtractor module,
      Provider<Bundle> bundle) {
    return new StandingOrderParamsReferenceFactory(module, bundle);
  }

  public static String provideReference(StandingOrderParamsExtractor module, Bundle bundle) {
    // A null code throws a NullPointerException via checkNotNullFromProvides, so the String
    // returned is never null; an empty String is not rejected and passes through unchanged.
    return Preconditions.checkNotNullFromProvides(module.getOrderCode(bundle));
  }

  @Override
  public String get() {
    return provideReference(module, bundle.get());
  }
}
