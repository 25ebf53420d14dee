/*
 * Turns a Bundle into a TransactionFilterModel. get() pulls a Bundle from its provider and passes
 * it, with the FilterArgs module, to provideFilterModel, which returns getFilter's result.
 */
package ge.lb.mobilebank.presentation.main.transaction_history.transactions_filter;

import android.os.Bundle;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.transaction.TransactionFilterModel;

import javax.inject.Provider;

public final class TransactionsFilterModelFactory implements Factory<TransactionFilterModel> {
  private final FilterArgs module;

  private final Provider<Bundle> bundleProvider;

  public TransactionsFilterModelFactory(FilterArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TransactionFilterModel get() {
    // A null from getFilter never reaches the caller, because the check in provideFilterModel
    // throws NullPointerException first. A missing filter therefore shows up as an exception from
    // this call.
    return provideFilterModel(module, bundleProvider.get());
  }

  public static TransactionsFilterModelFactory create(FilterArgs module,
      Provider<Bundle> bundleProvider) {
    return new TransactionsFilterModelFactory(module, bundleProvider);
  }

  /**
   * getFilter's result goes through Preconditions.checkNotNullFromProvides here. The amount, account and flag factories do not
   * apply that call.
   */
  public static TransactionFilterModel provideFilterModel(FilterArgs instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.getFilter(bundle));
  }
}
