/*
 * Supplies the source card for the P2P confirmation screen by passing the Bundle from its provider
 * to P2PConfirmBundleReader.getSourceCard on every get(). Unlike the Bundle factories, it returns
 * the result without a null check, so a missing card reaches the consumer as null.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import javax.inject.Provider;

public final class P2PConfirmCardModelFactory implements Factory<P2PCardModel> {
  private final P2PConfirmBundleReader module;

  private final Provider<Bundle> bundleProvider;

  public P2PConfirmCardModelFactory(P2PConfirmBundleReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static P2PConfirmCardModelFactory create(P2PConfirmBundleReader module,
      Provider<Bundle> bundleProvider) {
    return new P2PConfirmCardModelFactory(module, bundleProvider);
  }

  public static P2PCardModel provideCardModel(P2PConfirmBundleReader instance, Bundle bundle) {
    return instance.getSourceCard(bundle);
  }

  @Override
  public P2PCardModel get() {
    return provideCardModel(module, bundleProvider.get());
  }
}
