/*
 * Supplies a Long taken from the Bundle through TransactionDetailsExtras.getTransactionDate. The
 * presenter factory receives a Long through idProvider and passes it on as the transactionDate
 * parameter.
 */
package ge.lb.mobilebank.presentation.main.transaction_details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionDetailsModule_ProvideIdFactory implements Factory<Long> {
  private final TransactionDetailsExtras module;

  private final Provider<Bundle> bundleProvider;

  public TransactionDetailsModule_ProvideIdFactory(TransactionDetailsExtras module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static TransactionDetailsModule_ProvideIdFactory create(TransactionDetailsExtras module,
      Provider<Bundle> bundleProvider) {
    return new TransactionDetailsModule_ProvideIdFactory(module, bundleProvider);
  }

  public static long provideId(TransactionDetailsExtras instance, Bundle bundle) {
    // The primitive long is boxed in get(), so this factory never returns null.
    return instance.getTransactionDate(bundle);
  }

  @Override
  public Long get() {
    return provideId(module, bundleProvider.get());
  }
}
