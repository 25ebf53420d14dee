/*
 * Supplies an Android Bundle taken from AutomaticPaymentsActivity by
 * AutomaticPaymentsExtras.extractBundle; the activity is fetched from its provider on each get().
 */
package ge.lb.mobilebank.presentation.main.automatic_payments;

import android.os.Bundle;

public final class ActivityBundleFactory implements dagger.internal.Factory<Bundle> {
  private final AutomaticPaymentsExtras module;

  private final javax.inject.Provider<AutomaticPaymentsActivity> activity;

  public ActivityBundleFactory(AutomaticPaymentsExtras module,
      javax.inject.Provider<AutomaticPaymentsActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  public static ActivityBundleFactory create(AutomaticPaymentsExtras module,
      javax.inject.Provider<AutomaticPaymentsActivity> activity) {
    return new ActivityBundleFactory(module, activity);
  }

  /**
   * A null bundle makes this throw NullPointerException through checkNotNullFromProvides, so
   * nothing that injects this Bundle ever receives null.
   */
  public static Bundle provideArguments(AutomaticPaymentsExtras module,
      AutomaticPaymentsActivity activity) {
    // The extracted bundle passes through dagger.internal.Preconditions.checkNotNullFromProvides before being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.extractBundle(activity));
  }

  @Override
  public Bundle get() {
    // Each call reads the bundle again from the activity the provider currently returns.
    return provideArguments(module, activity.get());
  }
}
