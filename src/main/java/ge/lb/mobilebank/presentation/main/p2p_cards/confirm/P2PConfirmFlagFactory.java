/*
 * Supplies the transfer-by-PAN flag by reading it from the current Bundle with
 * P2PConfirmBundleReader.isTransferByPan on every get().
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class P2PConfirmFlagFactory implements Factory<Boolean> {
  private final P2PConfirmBundleReader module;

  private final Provider<Bundle> bundleProvider;

  public P2PConfirmFlagFactory(P2PConfirmBundleReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static P2PConfirmFlagFactory create(P2PConfirmBundleReader module,
      Provider<Bundle> bundleProvider) {
    return new P2PConfirmFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(P2PConfirmBundleReader instance, Bundle bundle) {
    return instance.isTransferByPan(bundle);
  }

  @Override
  public Boolean get() {
    // The primitive boolean from provideFlag is autoboxed to satisfy Factory<Boolean>, so this
    // never returns null.
    return provideFlag(module, bundleProvider.get());
  }
}
