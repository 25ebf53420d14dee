/*
 * Provides the Bundle for a BudgetTemplateDetailActivity by passing the activity to
 * IntentExtras.getExtras, and rejects a null result.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_template_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BudgetTemplateDetailActivityBundleFactory implements Factory<Bundle> {
  private final IntentExtras extras;

  /**
   * Resolved on every get(), so the returned Bundle always belongs to whichever activity the
   * provider currently yields.
   */
  private final Provider<BudgetTemplateDetailActivity> activityProvider;

  public BudgetTemplateDetailActivityBundleFactory(IntentExtras extras,
      Provider<BudgetTemplateDetailActivity> activityProvider) {
    this.extras = extras;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(extras, activityProvider.get());
  }

  public static BudgetTemplateDetailActivityBundleFactory create(IntentExtras extras,
      Provider<BudgetTemplateDetailActivity> activityProvider) {
    return new BudgetTemplateDetailActivityBundleFactory(extras, activityProvider);
  }

  public static Bundle provideBundle(IntentExtras extras, BudgetTemplateDetailActivity activity) {
    // Throws a NullPointerException if getExtras returns null, so consumers of this Bundle binding
    // can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(extras.getExtras(activity));
  }
}
