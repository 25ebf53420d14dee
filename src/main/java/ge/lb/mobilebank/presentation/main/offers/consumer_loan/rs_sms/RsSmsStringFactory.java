/*
 * Supplies a String read from a Bundle through getPhoneNumber on the stored RevenueServiceSmsArgs.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RsSmsStringFactory implements Factory<String> {
  private final RevenueServiceSmsArgs module;

  private final Provider<Bundle> bundleProvider;

  public RsSmsStringFactory(RevenueServiceSmsArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // A Bundle is requested from its provider on every get, so the value is read again each time.
    return provideRequestCode(module, bundleProvider.get());
  }

  public static RsSmsStringFactory create(RevenueServiceSmsArgs module,
      Provider<Bundle> bundleProvider) {
    return new RsSmsStringFactory(module, bundleProvider);
  }

  public static String provideRequestCode(RevenueServiceSmsArgs instance, Bundle bundle) {
    // Returns exactly what getPhoneNumber reads from the bundle. checkNotNullFromProvides throws
    // NullPointerException when that value is null.
    return Preconditions.checkNotNullFromProvides(instance.getPhoneNumber(bundle));
  }
}
