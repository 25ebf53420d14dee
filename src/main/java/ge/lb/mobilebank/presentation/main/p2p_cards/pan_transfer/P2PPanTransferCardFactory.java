/*
 * Supplies the card model for the pan-transfer screen by passing the extras Bundle from the bundle
 * provider to P2PPanTransferArgs.getCard.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import javax.inject.Provider;

public final class P2PPanTransferCardFactory implements Factory<P2PCardModel> {
  private final P2PPanTransferArgs module;

  private final Provider<Bundle> bundleProvider;

  public P2PPanTransferCardFactory(P2PPanTransferArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  /**
   * Every call resolves the Bundle again and re-reads the card. No null check is applied, so a
   * null from getCard is returned unchanged.
   */
  @Override
  public P2PCardModel get() {
    return provideCard(
        module, bundleProvider.get());
  }

  public static P2PPanTransferCardFactory create(P2PPanTransferArgs module,
      Provider<Bundle> bundleProvider) {
    return new P2PPanTransferCardFactory(module, bundleProvider);
  }

  public static P2PCardModel provideCard(P2PPanTransferArgs instance, Bundle bundle) {
    return instance.getCard(bundle);
  }
}
