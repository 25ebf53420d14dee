/*
 * Provides the products screen's Bundle by passing the PriteRixProductsActivity from its provider
 * to the getExtras method of the PriteRixProductsExtras module. The result is the same type that
 * PriteRixProductListFactory reads products from. The activity is resolved on each get call, and a
 * null Bundle ends in an exception instead of being injected.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.products;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriteRixProductsBundleFactory implements Factory<Bundle> {
  private final PriteRixProductsExtras module;

  private final Provider<PriteRixProductsActivity> activityProvider;

  public PriteRixProductsBundleFactory(PriteRixProductsExtras module,
      Provider<PriteRixProductsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static PriteRixProductsBundleFactory create(PriteRixProductsExtras module,
      Provider<PriteRixProductsActivity> activityProvider) {
    return new PriteRixProductsBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(PriteRixProductsExtras module,
      PriteRixProductsActivity activity) {
    // The extras come from the module's getExtras on the products activity and pass through
    // dagger.internal.Preconditions.checkNotNullFromProvides before return.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}
