/*
 * Supplies one card model for the select-card screen, read from the extras Bundle by
 * P2PSelectCardArgs.cardFrom.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import javax.inject.Provider;

public final class P2PSelectCardModelFactory implements Factory<P2PCardModel> {
  private final P2PSelectCardArgs module;

  private final Provider<Bundle> bundleProvider;

  public P2PSelectCardModelFactory(P2PSelectCardArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  /**
   * Re-reads the Bundle on every call and returns cardFrom's result unchecked, including null.
   */
  @Override
  public P2PCardModel get() {
    return provideCard(
        module, bundleProvider.get());
  }

  public static P2PSelectCardModelFactory create(P2PSelectCardArgs module,
      Provider<Bundle> bundleProvider) {
    return new P2PSelectCardModelFactory(module, bundleProvider);
  }

  /**
   * Shares the P2PCardModel return type with P2PSelectedCardFactory, which reads cardTo instead,
   * so the type alone does not tell the two apart.
   */
  public static P2PCardModel provideCard(P2PSelectCardArgs instance, Bundle bundle) {
    return instance.cardFrom(bundle);
  }
}
