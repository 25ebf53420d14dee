/*
 * Supplies a CardType read out of a Bundle. get() pulls the Bundle from its provider on every
 * call, and provideArgs hands it to the P2PCardArgsReader, which is held directly rather than
 * through a provider.
 */
package ge.lb.mobilebank.presentation.main.addcard;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferArgsFactory implements Factory<CardType> {
  private final P2PCardArgsReader module;

  private final Provider<Bundle> bundle;

  public TransferArgsFactory(P2PCardArgsReader module, Provider<Bundle> bundle) {
    this.module = module;
    this.bundle = bundle;
  }

  @Override
  public CardType get() {
    return provideArgs(module, bundle.get());
  }

  public static TransferArgsFactory create(P2PCardArgsReader module, Provider<Bundle> bundle) {
    return new TransferArgsFactory(module, bundle);
  }

  /**
   * Returns the reader's result as is, with no not-null check, so a null CardType passes straight
   * through to the caller.
   */
  public static CardType provideArgs(P2PCardArgsReader module, Bundle bundle) {
    return module.getCardType(bundle);
  }
}
