/*
 * Supplies the id of the card being renamed, read as a long from the extras Bundle by
 * ExtrasReader.getCardId.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.rename;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class P2PCardIdFactory implements Factory<Long> {
  private final ExtrasReader module;

  private final Provider<Bundle> bundleProvider;

  public P2PCardIdFactory(ExtrasReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Long get() {
    return provideCardId(
        module, bundleProvider.get());
  }

  public static P2PCardIdFactory create(ExtrasReader module,
      Provider<Bundle> bundleProvider) {
    return new P2PCardIdFactory(module, bundleProvider);
  }

  /**
   * The primitive long is boxed to Long in get(), so the value can never be null once it leaves
   * this factory.
   */
  public static long provideCardId(ExtrasReader instance, Bundle bundle) {
    return instance.getCardId(bundle);
  }
}
