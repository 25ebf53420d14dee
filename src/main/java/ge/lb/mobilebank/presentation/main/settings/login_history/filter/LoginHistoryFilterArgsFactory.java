package ge.lb.mobilebank.presentation.main.settings.login_history.filter;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Pulls the Bundle of extras from LoginHistoryFilterActivity for the three filter string
 * factories.
 */
public final class LoginHistoryFilterArgsFactory implements c_2<Bundle> {
  private final FilterArgs module;

  private final a<LoginHistoryFilterActivity> activityProvider;

  public LoginHistoryFilterArgsFactory(FilterArgs module,
      a<LoginHistoryFilterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static LoginHistoryFilterArgsFactory create(FilterArgs module,
      a<LoginHistoryFilterActivity> activityProvider) {
    return new LoginHistoryFilterArgsFactory(module, activityProvider);
  }

  public static Bundle provideArgs(FilterArgs module, LoginHistoryFilterActivity activity) {
    // The extracted extras pass through e_2.e, unlike the strings that are read from them.
    return e_2.e(module.extractExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideArgs(module, activityProvider.get());
  }
}
