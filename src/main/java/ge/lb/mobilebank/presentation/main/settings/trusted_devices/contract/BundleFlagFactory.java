/*
 * Supplies a Boolean by giving the Bundle from bundleProvider to SettingsModule.provideFlag.
 * create and the static provideFlag allow building the factory, or reading the flag, without an
 * instance.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract;

import android.os.Bundle;

import dagger.internal.Factory;

/**
 * Reads the boolean for the device contract from the Bundle. The result is not passed through
 * Preconditions.checkNotNullFromProvides.
 */
public final class BundleFlagFactory implements Factory<Boolean> {
  private final SettingsModule module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public BundleFlagFactory(SettingsModule module, javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean returned by provideFlag is autoboxed to Boolean here, and
    // bundleProvider is consulted afresh on each call.
    return provideFlag(module, bundleProvider.get());
  }

  public static BundleFlagFactory create(SettingsModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new BundleFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(SettingsModule instance, Bundle bundle) {
    return instance.provideFlag(bundle);
  }
}
