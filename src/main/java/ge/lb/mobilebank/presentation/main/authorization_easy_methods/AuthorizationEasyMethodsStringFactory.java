/*
 * Supplies a String to Dagger, the value of IntentExtras.getBiometricSignature for the current
 * AuthorizationEasyMethodsActivity.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationEasyMethodsStringFactory implements Factory<String> {
  private final IntentExtras intentExtras;

  private final Provider<AuthorizationEasyMethodsActivity> activityProvider;

  public AuthorizationEasyMethodsStringFactory(IntentExtras intentExtras,
      Provider<AuthorizationEasyMethodsActivity> activityProvider) {
    this.intentExtras = intentExtras;
    this.activityProvider = activityProvider;
  }

  public static AuthorizationEasyMethodsStringFactory create(IntentExtras intentExtras,
      Provider<AuthorizationEasyMethodsActivity> activityProvider) {
    return new AuthorizationEasyMethodsStringFactory(intentExtras, activityProvider);
  }

  public static String newInstance(IntentExtras intentExtras,
      AuthorizationEasyMethodsActivity activity) {
    return intentExtras.getBiometricSignature(activity);
  }

  @Override
  public String get() {
    // The activity is resolved on every call and the signature read again. Whatever IntentExtras
    // returns, null included, is passed on, because no null check is made here.
    return newInstance(intentExtras, activityProvider.get());
  }
}
