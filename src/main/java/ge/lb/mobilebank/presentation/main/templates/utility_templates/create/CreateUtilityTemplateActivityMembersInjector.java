/*
 * Assigns a DispatchingAndroidInjector to the activity's fragmentInjector field through the static
 * injectDispatchingInjector, while injectMembers always throws UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create;

import dagger.android.DispatchingAndroidInjector;

public final class CreateUtilityTemplateActivityMembersInjector implements dagger.MembersInjector<CreateUtilityTemplateActivity> {
  @Override
  public void injectMembers(CreateUtilityTemplateActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectDispatchingInjector(CreateUtilityTemplateActivity instance,
      DispatchingAndroidInjector<Object> dispatchingInjector) {
    // Writes the field directly, so fragmentInjector must stay accessible from this package.
    instance.fragmentInjector = dispatchingInjector;
  }
}
