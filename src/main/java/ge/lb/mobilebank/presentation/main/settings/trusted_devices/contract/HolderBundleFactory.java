package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Builds the Bundle for the device contract screens from the DeviceHolder, using
 * SettingsModule.provideBundle.
 */
public final class HolderBundleFactory implements c_2<Bundle> {
  private final SettingsModule module;

  private final h.a.a<DeviceHolder> holderProvider;

  public HolderBundleFactory(SettingsModule module,
      h.a.a<DeviceHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public Bundle get() {
    // The holder is fetched on each call, so every get() builds a Bundle again.
    return provideBundle(module, holderProvider.get());
  }

  public static HolderBundleFactory create(SettingsModule module,
      h.a.a<DeviceHolder> holderProvider) {
    return new HolderBundleFactory(module, holderProvider);
  }

  public static Bundle provideBundle(SettingsModule instance, DeviceHolder holder) {
    // The module result is passed through e_2.e before it is returned.
    return e_2.e(instance.provideBundle(holder));
  }
}
