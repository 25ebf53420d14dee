/*
 * Pulls the extras Bundle out of a LoginHistoryFilterActivity for the filter screen. get resolves
 * the activity and passes it, with the FilterArgs module, to provideArgs, which calls
 * extractExtras.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history.filter;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginHistoryFilterArgsFactory implements Factory<Bundle> {
  private final FilterArgs module;

  private final Provider<LoginHistoryFilterActivity> activityProvider;

  public LoginHistoryFilterArgsFactory(FilterArgs module,
      Provider<LoginHistoryFilterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static LoginHistoryFilterArgsFactory create(FilterArgs module,
      Provider<LoginHistoryFilterActivity> activityProvider) {
    return new LoginHistoryFilterArgsFactory(module, activityProvider);
  }

  /**
   * A missing bundle therefore throws NullPointerException here, while the filter strings read
   * from it are returned with no check.
   */
  public static Bundle provideArgs(FilterArgs module, LoginHistoryFilterActivity activity) {
    // The extracted extras pass through Preconditions.checkNotNullFromProvides, unlike the strings that are read from them.
    return Preconditions.checkNotNullFromProvides(module.extractExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideArgs(module, activityProvider.get());
  }
}
