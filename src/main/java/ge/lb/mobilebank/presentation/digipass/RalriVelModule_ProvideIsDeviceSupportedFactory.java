/*
 * Supplies a Boolean flag that the ExtrasReader reads from the Bundle. get fetches the bundle from
 * bundleProvider and passes it to the static provideIsDeviceSupported.
 */
package ge.lb.mobilebank.presentation.digipass;

import android.os.Bundle;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RalriVelModule_ProvideIsDeviceSupportedFactory implements Factory<Boolean> {
  private final ExtrasReader module;

  private final Provider<Bundle> bundleProvider;

  public RalriVelModule_ProvideIsDeviceSupportedFactory(ExtrasReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideIsDeviceSupported(module, bundleProvider.get());
  }

  public static RalriVelModule_ProvideIsDeviceSupportedFactory create(ExtrasReader module,
      Provider<Bundle> bundleProvider) {
    return new RalriVelModule_ProvideIsDeviceSupportedFactory(module, bundleProvider);
  }

  public static boolean provideIsDeviceSupported(ExtrasReader module, Bundle bundle) {
    // The flag comes from isFromUnauthorized on the bundle; the primitive result is boxed to
    // Boolean when get returns it.
    return module.isFromUnauthorized(bundle);
  }
}
