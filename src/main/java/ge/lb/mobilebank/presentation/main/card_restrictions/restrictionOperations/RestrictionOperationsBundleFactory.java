package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the activity extras Bundle for the restriction operations screen. The card factory
 * reads the CardModel from this Bundle.
 */
public final class RestrictionOperationsBundleFactory implements c_2<Bundle> {
  private final RestrictionArgsReader module;

  private final a<RestrictionOperationsActivity> activityProvider;

  public RestrictionOperationsBundleFactory(
      RestrictionArgsReader module, a<RestrictionOperationsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static RestrictionOperationsBundleFactory create(
      RestrictionArgsReader module, a<RestrictionOperationsActivity> activityProvider) {
    return new RestrictionOperationsBundleFactory(module, activityProvider);
  }

  /**
   * The extras pass through e_2.e before being returned, as in the card restrictions Bundle
   * factory.
   */
  public static Bundle provideBundle(
      RestrictionArgsReader instance, RestrictionOperationsActivity activity) {
    return e_2.e(instance.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}
