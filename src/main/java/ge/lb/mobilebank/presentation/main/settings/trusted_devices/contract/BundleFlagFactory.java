package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract;

import android.os.Bundle;

import e.b.c_2;

/**
 * Reads the boolean for the device contract from the Bundle. The result is not passed through
 * e_2.e.
 */
public final class BundleFlagFactory implements c_2<Boolean> {
  private final SettingsModule module;

  private final h.a.a<Bundle> bundleProvider;

  public BundleFlagFactory(SettingsModule module, h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed, so get() never returns null.
    return provideFlag(module, bundleProvider.get());
  }

  public static BundleFlagFactory create(SettingsModule module,
      h.a.a<Bundle> bundleProvider) {
    return new BundleFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(SettingsModule instance, Bundle bundle) {
    // Returned as a plain boolean, unlike the String factories beside it.
    return instance.provideFlag(bundle);
  }
}
