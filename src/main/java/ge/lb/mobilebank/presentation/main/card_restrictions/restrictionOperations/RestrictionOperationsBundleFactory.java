/*
 * Supplies the intent-extras Bundle for the restriction-operations screen. get() fetches the
 * RestrictionOperationsActivity from its provider and passes it, with the stored
 * RestrictionArgsReader, to provideBundle. That method reads getActivityExtras and rejects a null
 * Bundle before anything downstream reads the card from it.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionOperationsBundleFactory implements Factory<Bundle> {
  private final RestrictionArgsReader module;

  private final Provider<RestrictionOperationsActivity> activityProvider;

  public RestrictionOperationsBundleFactory(
      RestrictionArgsReader module, Provider<RestrictionOperationsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static RestrictionOperationsBundleFactory create(
      RestrictionArgsReader module, Provider<RestrictionOperationsActivity> activityProvider) {
    return new RestrictionOperationsBundleFactory(module, activityProvider);
  }

  /**
   * The extras pass through Preconditions.checkNotNullFromProvides before being returned, as in the card restrictions Bundle
   * factory.
   */
  public static Bundle provideBundle(
      RestrictionArgsReader instance, RestrictionOperationsActivity activity) {
    // A null from getActivityExtras makes checkNotNullFromProvides throw NullPointerException
    // here, at injection time.
    return Preconditions.checkNotNullFromProvides(instance.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}
