/*
 * Hands RegistrationActivity its fragment injector through a static setter; the instance
 * injectMembers method throws UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.registration;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class RegistrationActivityMembersInjector implements MembersInjector<RegistrationActivity> {
  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }


	/**
	 * Assigns the field directly, so fragmentInjector must stay non-private and visible within
	 * this package.
	 */
	public static void injectDispatchingAndroidInjector(RegistrationActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
		instance.fragmentInjector = dispatchingAndroidInjector;
	}
}
