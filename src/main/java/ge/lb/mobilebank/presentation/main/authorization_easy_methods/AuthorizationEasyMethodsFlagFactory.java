/*
 * Supplies a Boolean to Dagger taken from IntentExtras.isEnablePinCode for the current
 * AuthorizationEasyMethodsActivity.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationEasyMethodsFlagFactory implements Factory<Boolean> {
  private final IntentExtras intentExtras;

  private final Provider<AuthorizationEasyMethodsActivity> activityProvider;

  public AuthorizationEasyMethodsFlagFactory(IntentExtras intentExtras,
      Provider<AuthorizationEasyMethodsActivity> activityProvider) {
    this.intentExtras = intentExtras;
    this.activityProvider = activityProvider;
  }

  public static AuthorizationEasyMethodsFlagFactory create(IntentExtras intentExtras,
      Provider<AuthorizationEasyMethodsActivity> activityProvider) {
    return new AuthorizationEasyMethodsFlagFactory(intentExtras, activityProvider);
  }

  public static boolean newInstance(IntentExtras intentExtras,
      AuthorizationEasyMethodsActivity activity) {
    return intentExtras.isEnablePinCode(activity);
  }

  @Override
  public Boolean get() {
    // Each call obtains the activity from its provider and queries IntentExtras again, with no
    // caching. The returned boolean is boxed to satisfy Factory<Boolean>.
    return newInstance(intentExtras, activityProvider.get());
  }
}
