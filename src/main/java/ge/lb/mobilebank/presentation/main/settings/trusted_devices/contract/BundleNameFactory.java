package ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Reads the name String from the Bundle, using SettingsModule.provideName.
 */
public final class BundleNameFactory implements c_2<String> {
  private final SettingsModule module;

  private final h.a.a<Bundle> bundleProvider;

  public BundleNameFactory(SettingsModule module, h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched on each call, not kept from construction.
    return provideName(module, bundleProvider.get());
  }

  public static BundleNameFactory create(SettingsModule module,
      h.a.a<Bundle> bundleProvider) {
    return new BundleNameFactory(module, bundleProvider);
  }

  public static String provideName(SettingsModule instance, Bundle bundle) {
    // The module value is passed through e_2.e before it is returned.
    return e_2.e(instance.provideName(bundle));
  }
}
