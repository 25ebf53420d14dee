/*
 * Supplies a non-null String by passing the Bundle from bundleProvider into
 * TrustedDevicesModule.provideString. The constructor and create only store the module and
 * provider. The static provideString does the lookup and the null check.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleStringFactory implements Factory<String> {
  private final TrustedDevicesModule module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public BundleStringFactory(TrustedDevicesModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // No result is cached: every call resolves a Bundle and asks the module again.
    return provideString(module, bundleProvider.get());
  }

  public static BundleStringFactory create(TrustedDevicesModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new BundleStringFactory(module, bundleProvider);
  }

  /**
   * checkNotNullFromProvides returns the value unchanged when it is non-null and throws
   * NullPointerException when it is null, so this method never returns null.
   */
  public static String provideString(TrustedDevicesModule instance, Bundle bundle) {
    // The module value goes through Preconditions.checkNotNullFromProvides, the same as the other String providers in this package.
    return Preconditions.checkNotNullFromProvides(instance.provideString(bundle));
  }
}
