/*
 * Supplies a boolean read from the extras Bundle by P2PSelectCardArgs.panTransfer.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class P2PSelectSecondFlagFactory implements Factory<Boolean> {
  private final P2PSelectCardArgs module;

  private final Provider<Bundle> bundleProvider;

  public P2PSelectSecondFlagFactory(P2PSelectCardArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideSecondFlag(
        module, bundleProvider.get());
  }

  public static P2PSelectSecondFlagFactory create(P2PSelectCardArgs module,
      Provider<Bundle> bundleProvider) {
    return new P2PSelectSecondFlagFactory(module, bundleProvider);
  }

  /**
   * The result is boxed to a non-null Boolean in get(). It shares its type with the value from
   * P2PSelectFirstFlagFactory, so the presenter factory tells the two apart only by argument
   * position.
   */
  public static boolean provideSecondFlag(P2PSelectCardArgs instance, Bundle bundle) {
    return instance.panTransfer(bundle);
  }
}
