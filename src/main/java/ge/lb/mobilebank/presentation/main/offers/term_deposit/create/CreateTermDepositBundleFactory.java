/*
 * Supplies the Bundle of extras for the term-deposit creation screen: on each get() it resolves
 * the current CreateTermDepositActivity from its provider and asks TermDepositExtrasReader for
 * that activity's extras. A null result is turned into a NullPointerException by
 * Preconditions.checkNotNullFromProvides, so any consumer of this Bundle receives a non-null
 * value.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.create;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateTermDepositBundleFactory implements Factory<Bundle> {
  private final TermDepositExtrasReader module;

  /**
   * Resolved on every get() rather than at construction, so the activity is looked up only when a
   * Bundle is requested.
   */
  private final Provider<CreateTermDepositActivity> activityProvider;

  public CreateTermDepositBundleFactory(TermDepositExtrasReader module,
      Provider<CreateTermDepositActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CreateTermDepositBundleFactory create(TermDepositExtrasReader module,
      Provider<CreateTermDepositActivity> activityProvider) {
    return new CreateTermDepositBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(TermDepositExtrasReader instance,
      CreateTermDepositActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}
