/*
 * Supplies a boolean read from the extras Bundle by P2PSelectCardArgs.selectingFromCard.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class P2PSelectFirstFlagFactory implements Factory<Boolean> {
  private final P2PSelectCardArgs module;

  private final Provider<Bundle> bundleProvider;

  public P2PSelectFirstFlagFactory(P2PSelectCardArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideFirstFlag(
        module, bundleProvider.get());
  }

  public static P2PSelectFirstFlagFactory create(P2PSelectCardArgs module,
      Provider<Bundle> bundleProvider) {
    return new P2PSelectFirstFlagFactory(module, bundleProvider);
  }

  /**
   * The primitive result is boxed in get(), so the Boolean is never null. It shares its type with
   * the value from P2PSelectSecondFlagFactory, so only the reading method separates the two.
   */
  public static boolean provideFirstFlag(P2PSelectCardArgs instance, Bundle bundle) {
    return instance.selectingFromCard(bundle);
  }
}
