/*
 * Supplies a non-null message String by giving the Bundle from bundleProvider to
 * TrustedDevicesModule.provideMessage. The static provideMessage lets code get the message without
 * constructing the factory.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleMessageFactory implements Factory<String> {
  private final TrustedDevicesModule module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public BundleMessageFactory(TrustedDevicesModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // bundleProvider is consulted afresh on each call, so the message reflects whatever Bundle
    // that provider returns at that moment.
    return provideMessage(module, bundleProvider.get());
  }

  public static BundleMessageFactory create(TrustedDevicesModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new BundleMessageFactory(module, bundleProvider);
  }

  /**
   * On a null module value, checkNotNullFromProvides throws NullPointerException, so a caller of
   * this method never sees null.
   */
  public static String provideMessage(TrustedDevicesModule instance, Bundle bundle) {
    // The module value is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMessage(bundle));
  }
}
