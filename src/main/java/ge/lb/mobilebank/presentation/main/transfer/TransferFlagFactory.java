/*
 * Exposes the reader's isFromTransactionAction answer for the current Bundle as a Boolean binding,
 * reading a fresh Bundle on every get().
 */
package ge.lb.mobilebank.presentation.main.transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferFlagFactory implements Factory<Boolean> {
  private final TransferArgumentsReader module;

  private final Provider<Bundle> bundleProvider;

  public TransferFlagFactory(TransferArgumentsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // provideFlag returns a primitive boolean, which Java autoboxes to satisfy Factory<Boolean>,
    // so this result is never null.
    return provideFlag(module, bundleProvider.get());
  }

  public static TransferFlagFactory create(TransferArgumentsReader module,
      Provider<Bundle> bundleProvider) {
    return new TransferFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(TransferArgumentsReader instance, Bundle bundle) {
    return instance.isFromTransactionAction(bundle);
  }
}
