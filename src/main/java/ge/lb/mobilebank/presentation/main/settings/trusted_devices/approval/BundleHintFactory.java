/*
 * Supplies a non-null hint String by passing the Bundle from bundleProvider to
 * TrustedDevicesModule.provideHint. get and direct callers share the static provideHint, so both
 * see the same null check.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleHintFactory implements Factory<String> {
  private final TrustedDevicesModule module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public BundleHintFactory(TrustedDevicesModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // Each call asks bundleProvider for a Bundle and the module for a hint, and keeps neither.
    return provideHint(module, bundleProvider.get());
  }

  public static BundleHintFactory create(TrustedDevicesModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new BundleHintFactory(module, bundleProvider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException, so this
   * method never returns null.
   */
  public static String provideHint(TrustedDevicesModule instance, Bundle bundle) {
    // The module value is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideHint(bundle));
  }
}
