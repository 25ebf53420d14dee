package ge.lb.mobilebank.presentation.main.transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the initial transfer amount as a boxed Double. It is not passed through Preconditions.checkNotNullFromProvides, so a
 * null from the reader reaches the presenter unchanged.
 */
public final class TransferAmountFactory implements Factory<Double> {
  private final TransferArgumentsReader module;

  private final Provider<Bundle> bundleProvider;

  public TransferAmountFactory(TransferArgumentsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Double get() {
    return provideAmount(module, bundleProvider.get());
  }

  public static TransferAmountFactory create(TransferArgumentsReader module,
      Provider<Bundle> bundleProvider) {
    return new TransferAmountFactory(module, bundleProvider);
  }

  /**
   * getInitialAmount's result is returned as is, with no null handling here.
   */
  public static Double provideAmount(TransferArgumentsReader instance, Bundle bundle) {
    return instance.getInitialAmount(bundle);
  }
}
