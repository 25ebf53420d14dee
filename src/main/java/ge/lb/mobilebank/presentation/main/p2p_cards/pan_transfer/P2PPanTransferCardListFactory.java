/*
 * Supplies the card list for the pan-transfer screen, read from the extras Bundle by
 * P2PPanTransferArgs.getCardList. It has the same ArrayList<P2PCardModel> type that the
 * pan-transfer presenter factory takes as its card list.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import java.util.ArrayList;

import javax.inject.Provider;

public final class P2PPanTransferCardListFactory implements Factory<ArrayList<P2PCardModel>> {
  private final P2PPanTransferArgs module;

  private final Provider<Bundle> bundleProvider;

  public P2PPanTransferCardListFactory(P2PPanTransferArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  /**
   * Each call asks for a fresh Bundle and returns whatever list getCardList yields, including
   * null. No null check and no copy are made here.
   */
  @Override
  public ArrayList<P2PCardModel> get() {
    return provideCardList(
        module, bundleProvider.get());
  }

  public static P2PPanTransferCardListFactory create(P2PPanTransferArgs module,
      Provider<Bundle> bundleProvider) {
    return new P2PPanTransferCardListFactory(module, bundleProvider);
  }

  public static ArrayList<P2PCardModel> provideCardList(P2PPanTransferArgs instance, Bundle bundle) {
    return instance.getCardList(bundle);
  }
}
