/*
 * Supplies the selected card model for the select-card screen, read from the extras Bundle by
 * P2PSelectCardArgs.cardTo.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import javax.inject.Provider;

public final class P2PSelectedCardFactory implements Factory<P2PCardModel> {
  private final P2PSelectCardArgs module;

  private final Provider<Bundle> bundleProvider;

  public P2PSelectedCardFactory(P2PSelectCardArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  /**
   * Every call fetches the Bundle again and returns cardTo's result as it is. There is no null
   * check, so a null from cardTo is passed through.
   */
  @Override
  public P2PCardModel get() {
    return provideSelectedCard(
        module, bundleProvider.get());
  }

  public static P2PSelectedCardFactory create(P2PSelectCardArgs module,
      Provider<Bundle> bundleProvider) {
    return new P2PSelectedCardFactory(module, bundleProvider);
  }

  public static P2PCardModel provideSelectedCard(P2PSelectCardArgs instance, Bundle bundle) {
    return instance.cardTo(bundle);
  }
}
