/*
 * Supplies a String to Dagger taken from IntentExtras.getOperationId for the current
 * AuthorizationEasyMethodsActivity.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationEasyMethodsTextFactory implements Factory<String> {
  private final IntentExtras intentExtras;

  private final Provider<AuthorizationEasyMethodsActivity> activityProvider;

  public AuthorizationEasyMethodsTextFactory(IntentExtras intentExtras,
      Provider<AuthorizationEasyMethodsActivity> activityProvider) {
    this.intentExtras = intentExtras;
    this.activityProvider = activityProvider;
  }

  public static AuthorizationEasyMethodsTextFactory create(IntentExtras intentExtras,
      Provider<AuthorizationEasyMethodsActivity> activityProvider) {
    return new AuthorizationEasyMethodsTextFactory(intentExtras, activityProvider);
  }

  public static String newInstance(IntentExtras intentExtras,
      AuthorizationEasyMethodsActivity activity) {
    return intentExtras.getOperationId(activity);
  }

  @Override
  public String get() {
    // Each call resolves the activity and rereads the value. The result is returned unchecked, so
    // a null from IntentExtras reaches the consumer unchanged.
    return newInstance(intentExtras, activityProvider.get());
  }
}
