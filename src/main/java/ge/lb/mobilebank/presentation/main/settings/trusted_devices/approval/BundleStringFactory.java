package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Reads a String for the approval screen out of the shared Bundle, using
 * TrustedDevicesModule.provideString.
 */
public final class BundleStringFactory implements c_2<String> {
  private final TrustedDevicesModule module;

  private final h.a.a<Bundle> bundleProvider;

  public BundleStringFactory(TrustedDevicesModule module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched on every call, so a String read here follows whatever bundleProvider
    // returns at that moment.
    return provideString(module, bundleProvider.get());
  }

  public static BundleStringFactory create(TrustedDevicesModule module,
      h.a.a<Bundle> bundleProvider) {
    return new BundleStringFactory(module, bundleProvider);
  }

  public static String provideString(TrustedDevicesModule instance, Bundle bundle) {
    // The module value goes through e_2.e, the same as the other String providers in this package.
    return e_2.e(instance.provideString(bundle));
  }
}
