/*
 * Turns the DeviceHolder from holderProvider into a Bundle through SettingsModule.provideBundle,
 * and rejects a null result. Bundle is the type that factories such as BundleNameFactory take a
 * Provider of.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HolderBundleFactory implements Factory<Bundle> {
  private final SettingsModule module;

  private final javax.inject.Provider<DeviceHolder> holderProvider;

  public HolderBundleFactory(SettingsModule module,
      javax.inject.Provider<DeviceHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public Bundle get() {
    // holderProvider is asked for a DeviceHolder on every call, and the resulting Bundle is not
    // stored.
    return provideBundle(module, holderProvider.get());
  }

  public static HolderBundleFactory create(SettingsModule module,
      javax.inject.Provider<DeviceHolder> holderProvider) {
    return new HolderBundleFactory(module, holderProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so a Bundle
   * reaching callers is never null.
   */
  public static Bundle provideBundle(SettingsModule instance, DeviceHolder holder) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBundle(holder));
  }
}
