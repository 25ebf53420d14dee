/*
 * Supplies a non-null label String by reading the Bundle from bundleProvider and handing it to
 * TrustedDevicesModule.provideLabel. The static provideLabel holds the only logic; get and create
 * just feed it.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleLabelFactory implements Factory<String> {
  private final TrustedDevicesModule module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public BundleLabelFactory(TrustedDevicesModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // Nothing is stored between calls: both the Bundle and the label are obtained again each time
    // get runs.
    return provideLabel(module, bundleProvider.get());
  }

  public static BundleLabelFactory create(TrustedDevicesModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new BundleLabelFactory(module, bundleProvider);
  }

  /**
   * If provideLabel yields null, checkNotNullFromProvides throws NullPointerException rather than
   * passing the null on.
   */
  public static String provideLabel(TrustedDevicesModule instance, Bundle bundle) {
    // The module value is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLabel(bundle));
  }
}
