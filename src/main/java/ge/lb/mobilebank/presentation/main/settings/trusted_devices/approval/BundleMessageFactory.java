package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Reads the message String from the Bundle, using TrustedDevicesModule.provideMessage.
 */
public final class BundleMessageFactory implements c_2<String> {
  private final TrustedDevicesModule module;

  private final h.a.a<Bundle> bundleProvider;

  public BundleMessageFactory(TrustedDevicesModule module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched on each call, so every get() runs the module method again.
    return provideMessage(module, bundleProvider.get());
  }

  public static BundleMessageFactory create(TrustedDevicesModule module,
      h.a.a<Bundle> bundleProvider) {
    return new BundleMessageFactory(module, bundleProvider);
  }

  public static String provideMessage(TrustedDevicesModule instance, Bundle bundle) {
    // The module value is passed through e_2.e before it is returned.
    return e_2.e(instance.provideMessage(bundle));
  }
}
