/*
 * Supplies a Boolean by handing the Bundle from bundleProvider to TrustedDevicesModule.provideFlag
 * on each request. The static create and provideFlag methods let a caller build the factory, or
 * get the value, without holding an instance.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import android.os.Bundle;

import dagger.internal.Factory;

/**
 * Reads the approval screen's boolean from the Bundle. Unlike the String factories, the value is
 * not passed through Preconditions.checkNotNullFromProvides.
 */
public final class BundleFlagFactory implements Factory<Boolean> {
  private final TrustedDevicesModule module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public BundleFlagFactory(TrustedDevicesModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // bundleProvider.get() runs on every call, so this factory caches nothing. The primitive
    // boolean from provideFlag is autoboxed to the Boolean that get returns.
    return provideFlag(module, bundleProvider.get());
  }

  public static BundleFlagFactory create(TrustedDevicesModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new BundleFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(TrustedDevicesModule instance, Bundle bundle) {
    return instance.provideFlag(bundle);
  }
}
