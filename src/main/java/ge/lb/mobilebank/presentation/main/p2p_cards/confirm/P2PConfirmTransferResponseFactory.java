/*
 * Supplies the P2PTransferResponse for the confirmation screen by passing the Bundle from its
 * provider to P2PConfirmBundleReader.getTransferResponse on every get(). The reader's result, null
 * included, is returned unchecked, and each call reads the Bundle again, so nothing is cached
 * here.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse;

import javax.inject.Provider;

public final class P2PConfirmTransferResponseFactory implements Factory<P2PTransferResponse> {
  private final P2PConfirmBundleReader module;

  private final Provider<Bundle> bundleProvider;

  public P2PConfirmTransferResponseFactory(P2PConfirmBundleReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static P2PConfirmTransferResponseFactory create(P2PConfirmBundleReader module,
      Provider<Bundle> bundleProvider) {
    return new P2PConfirmTransferResponseFactory(module, bundleProvider);
  }

  public static P2PTransferResponse provideTransferResponse(P2PConfirmBundleReader instance,
      Bundle bundle) {
    return instance.getTransferResponse(bundle);
  }

  @Override
  public P2PTransferResponse get() {
    return provideTransferResponse(module, bundleProvider.get());
  }
}
