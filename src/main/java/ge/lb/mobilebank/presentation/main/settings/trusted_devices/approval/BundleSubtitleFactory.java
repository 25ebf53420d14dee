package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Reads the subtitle String from the Bundle, using TrustedDevicesModule.provideSubtitle.
 */
public final class BundleSubtitleFactory implements c_2<String> {
  private final TrustedDevicesModule module;

  private final h.a.a<Bundle> bundleProvider;

  public BundleSubtitleFactory(TrustedDevicesModule module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched from bundleProvider on each call, not held after construction.
    return provideSubtitle(module, bundleProvider.get());
  }

  public static BundleSubtitleFactory create(TrustedDevicesModule module,
      h.a.a<Bundle> bundleProvider) {
    return new BundleSubtitleFactory(module, bundleProvider);
  }

  public static String provideSubtitle(TrustedDevicesModule instance, Bundle bundle) {
    // The module value is passed through e_2.e before it is returned.
    return e_2.e(instance.provideSubtitle(bundle));
  }
}
