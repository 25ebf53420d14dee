/*
 * Supplies the card list for the select-card screen by passing the extras Bundle to
 * P2PSelectCardArgs.cardList.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import java.util.ArrayList;

import javax.inject.Provider;

public final class P2PSelectCardListFactory implements Factory<ArrayList<P2PCardModel>> {
  private final P2PSelectCardArgs module;

  private final Provider<Bundle> bundleProvider;

  public P2PSelectCardListFactory(P2PSelectCardArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  /**
   * The Bundle is fetched again on each call. The list from cardList is returned without a null
   * check, and no copy is made here.
   */
  @Override
  public ArrayList<P2PCardModel> get() {
    return provideCardList(
        module, bundleProvider.get());
  }

  public static P2PSelectCardListFactory create(P2PSelectCardArgs module,
      Provider<Bundle> bundleProvider) {
    return new P2PSelectCardListFactory(module, bundleProvider);
  }

  /**
   * Returns the full ArrayList type, which matches the cards parameter of
   * P2PSelectPresenterFactory.
   */
  public static ArrayList<P2PCardModel> provideCardList(P2PSelectCardArgs instance, Bundle bundle) {
    return instance.cardList(bundle);
  }
}
