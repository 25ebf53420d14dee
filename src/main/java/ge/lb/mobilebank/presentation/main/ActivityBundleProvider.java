/*
 * Supplies the intent-extras Bundle of MainActivity, taken from the activity provider and read
 * through MainIntentExtras.getIntentExtras on every get.
 */
package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityBundleProvider implements Factory<Bundle> {
  private final MainIntentExtras module;

  /**
   * Yields the MainActivity whose extras are read.
   */
  private final Provider<MainActivity> activityProvider;

  public ActivityBundleProvider(MainIntentExtras module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActivityBundleProvider create(MainIntentExtras module,
      Provider<MainActivity> activityProvider) {
    return new ActivityBundleProvider(module, activityProvider);
  }

  /**
   * A null from getIntentExtras reaches callers unchanged, so any consumer of this Bundle must
   * allow for null.
   */
  public static Bundle provideActivityBundle(MainIntentExtras module, MainActivity mainActivity) {
    // Returned as it is, with no Preconditions.checkNotNullFromProvides step, unlike the digipass bundle providers.
    return module.getIntentExtras(mainActivity);
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }
}
