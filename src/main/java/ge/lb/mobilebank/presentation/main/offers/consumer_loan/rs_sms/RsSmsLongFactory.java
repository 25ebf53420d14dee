/*
 * Supplies the operation id as a Long, read from a Bundle through getOperationId on the stored
 * RevenueServiceSmsArgs.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RsSmsLongFactory implements Factory<Long> {
  private final RevenueServiceSmsArgs module;

  private final Provider<Bundle> bundleProvider;

  public RsSmsLongFactory(RevenueServiceSmsArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Long get() {
    // provideRequestId returns a primitive long, which is boxed here to match Factory<Long>. A
    // primitive cannot be null, so no null check is made.
    return provideRequestId(module, bundleProvider.get());
  }

  public static RsSmsLongFactory create(RevenueServiceSmsArgs module,
      Provider<Bundle> bundleProvider) {
    return new RsSmsLongFactory(module, bundleProvider);
  }

  public static long provideRequestId(RevenueServiceSmsArgs instance, Bundle bundle) {
    return instance.getOperationId(bundle);
  }
}
