/*
 * Provides the order screen's Bundle by having the PriteRixExtrasReader module pull extras from
 * the PriteRixOrderActivity that a provider supplies. The activity is resolved on every get call,
 * so the Bundle reflects whatever that provider returns at the time. A null result from the module
 * ends in an exception instead of being injected.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.order;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriteRixOrderBundleFactory implements Factory<Bundle> {
  /**
   * The same module type also reads the product out of a Bundle in PriteRixOrderProductsFactory.
   */
  private final PriteRixExtrasReader module;

  private final Provider<PriteRixOrderActivity> activityProvider;

  public PriteRixOrderBundleFactory(PriteRixExtrasReader module,
      Provider<PriteRixOrderActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static PriteRixOrderBundleFactory create(PriteRixExtrasReader module,
      Provider<PriteRixOrderActivity> activityProvider) {
    return new PriteRixOrderBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(PriteRixExtrasReader module,
      PriteRixOrderActivity activity) {
    // The extras come from the module's getExtras on the order activity and pass through dagger.internal.Preconditions.checkNotNullFromProvides
    // before return.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}
