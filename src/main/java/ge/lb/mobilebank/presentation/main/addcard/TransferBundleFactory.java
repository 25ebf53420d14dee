/*
 * Supplies a Bundle taken from a P2PAddCardFragment. get() pulls the fragment from its provider
 * and provideBundle asks the P2PCardArgsReader for that fragment's Bundle.
 */
package ge.lb.mobilebank.presentation.main.addcard;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferBundleFactory implements Factory<Bundle> {
  private final P2PCardArgsReader module;

  private final Provider<P2PAddCardFragment> result;

  public TransferBundleFactory(P2PCardArgsReader module, Provider<P2PAddCardFragment> result) {
    this.module = module;
    this.result = result;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, result.get());
  }

  public static TransferBundleFactory create(P2PCardArgsReader module,
      Provider<P2PAddCardFragment> result) {
    return new TransferBundleFactory(module, result);
  }

  /**
   * A null from getArgs ends in a NullPointerException here instead of being handed on to whatever
   * consumes the Bundle. A non-null result is returned unchanged.
   */
  public static Bundle provideBundle(P2PCardArgsReader module, P2PAddCardFragment result) {
    // The reader's result passes through Preconditions.checkNotNullFromProvides before being returned as the provided Bundle.
    return Preconditions.checkNotNullFromProvides(module.getArgs(result));
  }
}
