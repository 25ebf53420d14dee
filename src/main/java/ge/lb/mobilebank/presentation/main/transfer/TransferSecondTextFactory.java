/*
 * Reads the reader's getDescription string from the transfer Bundle and supplies it as a String
 * binding, requesting a fresh Bundle on every get().
 */
package ge.lb.mobilebank.presentation.main.transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferSecondTextFactory implements Factory<String> {
  private final TransferArgumentsReader module;

  private final Provider<Bundle> bundleProvider;

  public TransferSecondTextFactory(TransferArgumentsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideSecondText(module, bundleProvider.get());
  }

  public static TransferSecondTextFactory create(TransferArgumentsReader module,
      Provider<Bundle> bundleProvider) {
    return new TransferSecondTextFactory(module, bundleProvider);
  }

  /**
   * The result goes through Preconditions.checkNotNullFromProvides. It must stay after the first text in the presenter's argument
   * list.
   */
  public static String provideSecondText(TransferArgumentsReader instance,
      Bundle bundle) {
    // A null description raises NullPointerException instead of being returned. This is the same
    // check TransferFirstTextFactory applies to its string.
    return Preconditions.checkNotNullFromProvides(instance.getDescription(bundle));
  }
}
