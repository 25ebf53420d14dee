/*
 * Supplies the destination card for the P2P confirmation screen: each get() reads the current
 * Bundle and passes it to P2PConfirmBundleReader.getDestinationCard. It produces the same
 * P2PCardModel type as P2PConfirmCardModelFactory, which reads the source card, so the two must
 * stay apart wherever they are bound. The result is not null-checked.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;

import javax.inject.Provider;

public final class P2PConfirmSecondCardModelFactory implements Factory<P2PCardModel> {
  private final P2PConfirmBundleReader module;

  private final Provider<Bundle> bundleProvider;

  public P2PConfirmSecondCardModelFactory(P2PConfirmBundleReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static P2PConfirmSecondCardModelFactory create(P2PConfirmBundleReader module,
      Provider<Bundle> bundleProvider) {
    return new P2PConfirmSecondCardModelFactory(module, bundleProvider);
  }

  public static P2PCardModel provideSecondCardModel(P2PConfirmBundleReader instance, Bundle bundle) {
    return instance.getDestinationCard(bundle);
  }

  @Override
  public P2PCardModel get() {
    return provideSecondCardModel(module, bundleProvider.get());
  }
}
