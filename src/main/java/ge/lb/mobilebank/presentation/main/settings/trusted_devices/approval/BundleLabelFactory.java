package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Reads the label String from the Bundle, using TrustedDevicesModule.provideLabel.
 */
public final class BundleLabelFactory implements c_2<String> {
  private final TrustedDevicesModule module;

  private final h.a.a<Bundle> bundleProvider;

  public BundleLabelFactory(TrustedDevicesModule module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched on each call, not held after construction.
    return provideLabel(module, bundleProvider.get());
  }

  public static BundleLabelFactory create(TrustedDevicesModule module,
      h.a.a<Bundle> bundleProvider) {
    return new BundleLabelFactory(module, bundleProvider);
  }

  public static String provideLabel(TrustedDevicesModule instance, Bundle bundle) {
    // The module value is passed through e_2.e before it is returned.
    return e_2.e(instance.provideLabel(bundle));
  }
}
