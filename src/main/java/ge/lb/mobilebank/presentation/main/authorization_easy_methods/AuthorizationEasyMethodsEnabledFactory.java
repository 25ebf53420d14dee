/*
 * Supplies a Boolean to Dagger equal to the result of IntentExtras.isResetPinCode for the current
 * AuthorizationEasyMethodsActivity.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationEasyMethodsEnabledFactory implements Factory<Boolean> {
  private final IntentExtras intentExtras;

  private final Provider<AuthorizationEasyMethodsActivity> activityProvider;

  public AuthorizationEasyMethodsEnabledFactory(IntentExtras intentExtras,
      Provider<AuthorizationEasyMethodsActivity> activityProvider) {
    this.intentExtras = intentExtras;
    this.activityProvider = activityProvider;
  }

  public static AuthorizationEasyMethodsEnabledFactory create(IntentExtras intentExtras,
      Provider<AuthorizationEasyMethodsActivity> activityProvider) {
    return new AuthorizationEasyMethodsEnabledFactory(intentExtras, activityProvider);
  }

  public static boolean newInstance(IntentExtras intentExtras,
      AuthorizationEasyMethodsActivity activity) {
    return intentExtras.isResetPinCode(activity);
  }

  @Override
  public Boolean get() {
    // The activity is resolved from its provider each time and the answer is asked for again, so
    // this factory caches no value. The boolean from newInstance is autoboxed on return.
    return newInstance(intentExtras, activityProvider.get());
  }
}
