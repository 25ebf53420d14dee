/*
 * Supplies a boolean read from a Bundle through getStartedFromCreate on the stored
 * SelectRevenueTypeArgs.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectRevenueFlagFactory implements Factory<Boolean> {
  private final SelectRevenueTypeArgs module;

  private final Provider<Bundle> bundleProvider;

  public SelectRevenueFlagFactory(SelectRevenueTypeArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result of provideFlag is boxed to Boolean here. It cannot be null, so the
    // value passes straight through with no check, and the Bundle is fetched anew on every call.
    return provideFlag(module, bundleProvider.get());
  }

  public static SelectRevenueFlagFactory create(SelectRevenueTypeArgs module,
      Provider<Bundle> bundleProvider) {
    return new SelectRevenueFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(SelectRevenueTypeArgs instance, Bundle bundle) {
    return instance.getStartedFromCreate(bundle);
  }
}
