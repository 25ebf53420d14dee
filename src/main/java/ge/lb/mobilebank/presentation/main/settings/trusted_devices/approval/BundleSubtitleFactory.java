/*
 * Supplies a non-null subtitle String by handing the Bundle from bundleProvider to
 * TrustedDevicesModule.provideSubtitle. get and create only route values into the static
 * provideSubtitle, which holds the check.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleSubtitleFactory implements Factory<String> {
  private final TrustedDevicesModule module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public BundleSubtitleFactory(TrustedDevicesModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // Both the Bundle and the subtitle are looked up again on every call, with nothing kept in
    // fields.
    return provideSubtitle(module, bundleProvider.get());
  }

  public static BundleSubtitleFactory create(TrustedDevicesModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new BundleSubtitleFactory(module, bundleProvider);
  }

  /**
   * A null subtitle from the module ends in a NullPointerException from checkNotNullFromProvides
   * instead of a null return.
   */
  public static String provideSubtitle(TrustedDevicesModule instance, Bundle bundle) {
    // The module value is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSubtitle(bundle));
  }
}
