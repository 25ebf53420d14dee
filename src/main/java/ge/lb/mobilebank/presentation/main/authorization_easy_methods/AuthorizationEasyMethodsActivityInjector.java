/*
 * Sets the dispatching Android injector on an AuthorizationEasyMethodsActivity by assigning its
 * fragmentInjector field directly, so that field must be visible from this package. The instance
 * method injectMembers does no injection at all.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class AuthorizationEasyMethodsActivityInjector implements MembersInjector<AuthorizationEasyMethodsActivity> {
  @Override
  public void injectMembers(AuthorizationEasyMethodsActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectAndroidInjector(AuthorizationEasyMethodsActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentInjector = androidInjector;
  }
}
