/*
 * Sets the fragment injector on a ConfirmUtilitiesActivity through a static method. The instance
 * method injectMembers throws instead.
 */
package ge.lb.mobilebank.presentation.main.utility.confirm;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class ConfirmUtilitiesActivityMembersInjector implements MembersInjector<ConfirmUtilitiesActivity> {
  @Override
  public void injectMembers(ConfirmUtilitiesActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectDispatchingAndroidInjector(ConfirmUtilitiesActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // This writes the activity's fragmentInjector field directly, so it has to run before anything
    // reads that field.
    instance.fragmentInjector = dispatchingAndroidInjector;
  }
}
