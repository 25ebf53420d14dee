/*
 * Supplies the Bundle for transaction details by asking TransactionDetailsExtras.getExtras for the
 * TransactionDetailsActivity's extras. The flag, id and transaction-number factories in this
 * package each take a Bundle provider and read a single value from it.
 */
package ge.lb.mobilebank.presentation.main.transaction_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDetailsModule_ProvideActivityBundleFactory implements Factory<Bundle> {
  private final TransactionDetailsExtras module;

  private final Provider<TransactionDetailsActivity> activityProvider;

  public TransactionDetailsModule_ProvideActivityBundleFactory(TransactionDetailsExtras module,
      Provider<TransactionDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static TransactionDetailsModule_ProvideActivityBundleFactory create(
      TransactionDetailsExtras module,
      Provider<TransactionDetailsActivity> activityProvider) {
    return new TransactionDetailsModule_ProvideActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(TransactionDetailsExtras instance,
      TransactionDetailsActivity activity) {
    // A null result throws NullPointerException here, so missing extras stop injection before any
    // of the value readers runs.
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}
