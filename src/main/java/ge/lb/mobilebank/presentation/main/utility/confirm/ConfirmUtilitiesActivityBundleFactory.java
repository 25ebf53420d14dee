/*
 * Provides a Bundle for the utility confirmation screen. It takes the ConfirmUtilitiesActivity
 * from its provider and returns the ConfirmUtilitiesArgs module's extras for that activity.
 */
package ge.lb.mobilebank.presentation.main.utility.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmUtilitiesActivityBundleFactory implements Factory<Bundle> {
  private final ConfirmUtilitiesArgs module;

  private final Provider<ConfirmUtilitiesActivity> activityProvider;

  public ConfirmUtilitiesActivityBundleFactory(ConfirmUtilitiesArgs module,
      Provider<ConfirmUtilitiesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // This factory keeps no Bundle of its own; the extras are read from the activity on each call.
    return provideBundle(module, activityProvider.get());
  }

  public static ConfirmUtilitiesActivityBundleFactory create(
      ConfirmUtilitiesArgs module, Provider<ConfirmUtilitiesActivity> activityProvider) {
    return new ConfirmUtilitiesActivityBundleFactory(module, activityProvider);
  }

  /**
   * getExtras' result goes through Preconditions.checkNotNullFromProvides before the dependent factories read it.
   */
  public static Bundle provideBundle(ConfirmUtilitiesArgs instance,
      ConfirmUtilitiesActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.extras(activity));
  }
}
