package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Reads the code String from the Bundle, using SettingsModule.provideCode.
 */
public final class BundleCodeFactory implements c_2<String> {
  private final SettingsModule module;

  private final h.a.a<Bundle> bundleProvider;

  public BundleCodeFactory(SettingsModule module, h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched on each call, not held after construction.
    return provideCode(module, bundleProvider.get());
  }

  public static BundleCodeFactory create(SettingsModule module,
      h.a.a<Bundle> bundleProvider) {
    return new BundleCodeFactory(module, bundleProvider);
  }

  public static String provideCode(SettingsModule instance, Bundle bundle) {
    // The module value is passed through e_2.e before it is returned.
    return e_2.e(instance.provideCode(bundle));
  }
}
