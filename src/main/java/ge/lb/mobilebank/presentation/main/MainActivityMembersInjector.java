/*
 * Sets MainActivity's fragmentInjector through the static injectDispatchingInjector; the instance
 * method injectMembers throws and cannot be used.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  /**
   * Assigns the field directly, replacing any injector already on that activity.
   */
  public static void injectDispatchingInjector(MainActivity instance,
      DispatchingAndroidInjector<Object> dispatchingInjector) {
    instance.fragmentInjector = dispatchingInjector;
  }
}
