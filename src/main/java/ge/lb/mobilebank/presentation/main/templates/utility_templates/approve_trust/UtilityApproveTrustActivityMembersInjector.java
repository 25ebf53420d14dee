/*
 * Sets the activity's fragmentInjector field through the static injectDispatchingInjector, while
 * the instance method injectMembers always throws UnsupportedOperationException, so only the
 * static path assigns the field.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class UtilityApproveTrustActivityMembersInjector implements MembersInjector<UtilityApproveTrustActivity> {
  @Override
  public void injectMembers(UtilityApproveTrustActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectDispatchingInjector(UtilityApproveTrustActivity instance,
      DispatchingAndroidInjector<Object> dispatchingInjector) {
    // Writes the field directly, so fragmentInjector must stay accessible from this package.
    instance.fragmentInjector = dispatchingInjector;
  }
}
