/*
 * Supplies the current card name for the rename screen by reading it from the extras Bundle with
 * ExtrasReader.getCardName.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.rename;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class P2PCardNameFactory implements Factory<String> {
  private final ExtrasReader module;

  private final Provider<Bundle> bundleProvider;

  public P2PCardNameFactory(ExtrasReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideCardName(
        module, bundleProvider.get());
  }

  public static P2PCardNameFactory create(ExtrasReader module,
      Provider<Bundle> bundleProvider) {
    return new P2PCardNameFactory(module, bundleProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException when getCardName returns
   * null. A missing name therefore fails here, at injection time, instead of later inside the
   * presenter.
   */
  public static String provideCardName(ExtrasReader instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.getCardName(bundle));
  }
}
