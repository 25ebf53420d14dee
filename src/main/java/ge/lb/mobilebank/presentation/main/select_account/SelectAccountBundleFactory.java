/*
 * Supplies the extras Bundle of SelectAccountActivity: get() takes the activity from
 * activityProvider and asks SelectAccountModule for its extras. As a Dagger Factory it fits the
 * Provider<Bundle> slot of each SelectAccount factory in this package that reads a single value
 * out of the Bundle.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAccountBundleFactory implements Factory<Bundle> {
  private final SelectAccountModule presenterModule;

  private final Provider<SelectAccountActivity> activityProvider;

  public SelectAccountBundleFactory(SelectAccountModule presenterModule,
      Provider<SelectAccountActivity> activityProvider) {
    this.presenterModule = presenterModule;
    this.activityProvider = activityProvider;
  }

  public static SelectAccountBundleFactory create(SelectAccountModule presenterModule,
      Provider<SelectAccountActivity> activityProvider) {
    return new SelectAccountBundleFactory(presenterModule, activityProvider);
  }

  public static Bundle provideBundle(SelectAccountModule instance, SelectAccountActivity activity) {
    // A null from getActivityExtras throws a NullPointerException here instead of reaching the
    // factories that read from the Bundle.
    return Preconditions.checkNotNullFromProvides(instance.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(presenterModule, activityProvider.get());
  }
}
