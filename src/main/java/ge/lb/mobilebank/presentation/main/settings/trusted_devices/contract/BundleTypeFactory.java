package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Reads the type String from the Bundle, using SettingsModule.provideType.
 */
public final class BundleTypeFactory implements c_2<String> {
  private final SettingsModule module;

  private final h.a.a<Bundle> bundleProvider;

  public BundleTypeFactory(SettingsModule module, h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched on each call, so every get() runs the module method again.
    return provideType(module, bundleProvider.get());
  }

  public static BundleTypeFactory create(SettingsModule module,
      h.a.a<Bundle> bundleProvider) {
    return new BundleTypeFactory(module, bundleProvider);
  }

  public static String provideType(SettingsModule instance, Bundle bundle) {
    // The module value is passed through e_2.e before it is returned.
    return e_2.e(instance.provideType(bundle));
  }
}
