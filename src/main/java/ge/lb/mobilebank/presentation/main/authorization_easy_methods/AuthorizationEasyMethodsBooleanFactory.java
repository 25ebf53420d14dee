/*
 * Supplies a Boolean to Dagger whose value is whatever IntentExtras.isConfirmPinCode returns for
 * the current AuthorizationEasyMethodsActivity.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationEasyMethodsBooleanFactory implements Factory<Boolean> {
  private final IntentExtras intentExtras;

  private final Provider<AuthorizationEasyMethodsActivity> activityProvider;

  public AuthorizationEasyMethodsBooleanFactory(IntentExtras intentExtras,
      Provider<AuthorizationEasyMethodsActivity> activityProvider) {
    this.intentExtras = intentExtras;
    this.activityProvider = activityProvider;
  }

  public static AuthorizationEasyMethodsBooleanFactory create(IntentExtras intentExtras,
      Provider<AuthorizationEasyMethodsActivity> activityProvider) {
    return new AuthorizationEasyMethodsBooleanFactory(intentExtras, activityProvider);
  }

  public static boolean newInstance(IntentExtras intentExtras,
      AuthorizationEasyMethodsActivity activity) {
    return intentExtras.isConfirmPinCode(activity);
  }

  @Override
  public Boolean get() {
    // The activity is fetched from its provider and the flag recomputed on every call, so nothing
    // is cached here. The primitive result from newInstance is autoboxed to Boolean.
    return newInstance(intentExtras, activityProvider.get());
  }
}
