/*
 * Supplies the Bundle for the transaction filter screen. Each get() fetches the activity from its
 * provider and passes it, with the fixed FilterArgs module, to provideBundle, which returns the
 * module's getExtras result.
 */
package ge.lb.mobilebank.presentation.main.transaction_history.transactions_filter;

import android.os.Bundle;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionsFilterActivityBundleFactory implements Factory<Bundle> {
  private final FilterArgs module;

  private final Provider<TransactionsFilterActivity> activityProvider;

  public TransactionsFilterActivityBundleFactory(FilterArgs module,
      Provider<TransactionsFilterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // The activity is looked up only when a Bundle is requested, not when the factory is built, so
    // constructing the factory needs no live activity.
    return provideBundle(module, activityProvider.get());
  }

  public static TransactionsFilterActivityBundleFactory create(FilterArgs module,
      Provider<TransactionsFilterActivity> activityProvider) {
    return new TransactionsFilterActivityBundleFactory(module, activityProvider);
  }

  /**
   * The result of getExtras goes through Preconditions.checkNotNullFromProvides before it is returned, as the other Bundle and
   * filter factories also do.
   */
  public static Bundle provideBundle(FilterArgs instance,
      TransactionsFilterActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }
}
