/*
 * Supplies a String read from the Bundle by TransactionDetailsExtras.getTransactionId. The
 * presenter factory takes a String through transactionNumberProvider and passes it as the
 * constructor's id parameter.
 */
package ge.lb.mobilebank.presentation.main.transaction_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDetailsModule_ProvideTransactionNumberFactory implements Factory<String> {
  private final TransactionDetailsExtras module;

  private final Provider<Bundle> bundleProvider;

  public TransactionDetailsModule_ProvideTransactionNumberFactory(
      TransactionDetailsExtras module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static TransactionDetailsModule_ProvideTransactionNumberFactory create(
      TransactionDetailsExtras module, Provider<Bundle> bundleProvider) {
    return new TransactionDetailsModule_ProvideTransactionNumberFactory(module, bundleProvider);
  }

  public static String provideTransactionNumber(TransactionDetailsExtras instance, Bundle bundle) {
    // Throws NullPointerException when getTransactionId returns null, so this path never gives the
    // presenter a null id.
    return Preconditions.checkNotNullFromProvides(instance.getTransactionId(bundle));
  }

  @Override
  public String get() {
    return provideTransactionNumber(module, bundleProvider.get());
  }
}
