package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Reads the hint String from the Bundle, using TrustedDevicesModule.provideHint.
 */
public final class BundleHintFactory implements c_2<String> {
  private final TrustedDevicesModule module;

  private final h.a.a<Bundle> bundleProvider;

  public BundleHintFactory(TrustedDevicesModule module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched on each call, so the hint follows the current provider output.
    return provideHint(module, bundleProvider.get());
  }

  public static BundleHintFactory create(TrustedDevicesModule module,
      h.a.a<Bundle> bundleProvider) {
    return new BundleHintFactory(module, bundleProvider);
  }

  public static String provideHint(TrustedDevicesModule instance, Bundle bundle) {
    // The module value is passed through e_2.e before it is returned.
    return e_2.e(instance.provideHint(bundle));
  }
}
