/*
 * Reads one string from the transfer Bundle. get() fetches the Bundle, and provideFirstText
 * returns the reader's getFilterString result for it.
 */
package ge.lb.mobilebank.presentation.main.transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferFirstTextFactory implements Factory<String> {
  private final TransferArgumentsReader module;

  private final Provider<Bundle> bundleProvider;

  public TransferFirstTextFactory(TransferArgumentsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideFirstText(module, bundleProvider.get());
  }

  public static TransferFirstTextFactory create(TransferArgumentsReader module,
      Provider<Bundle> bundleProvider) {
    return new TransferFirstTextFactory(module, bundleProvider);
  }

  public static String provideFirstText(TransferArgumentsReader instance,
      Bundle bundle) {
    // A null string becomes a NullPointerException here, so a value obtained from this factory is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.getFilterString(bundle));
  }
}
