package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Builds the Bundle for the approval screen from the ArgsHolder, going through
 * TrustedDevicesModule.provideBundle. The holder is read from its provider only when get() is
 * called, not at construction.
 */
public final class HolderBundleProviderFactory implements c_2<Bundle> {
  private final TrustedDevicesModule module;

  private final h.a.a<ArgsHolder> holderProvider;

  public HolderBundleProviderFactory(TrustedDevicesModule module,
      h.a.a<ArgsHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public Bundle get() {
    // Each call asks holderProvider for a holder and runs the module method again, so no Bundle is
    // cached here.
    return provideBundle(module, holderProvider.get());
  }

  public static HolderBundleProviderFactory create(TrustedDevicesModule module,
      h.a.a<ArgsHolder> holderProvider) {
    return new HolderBundleProviderFactory(module, holderProvider);
  }

  public static Bundle provideBundle(TrustedDevicesModule instance, ArgsHolder holder) {
    // The module result is passed through e_2.e before it is returned.
    return e_2.e(instance.provideBundle(holder));
  }
}
