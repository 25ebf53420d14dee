/*
 * Sets the fragment injector on a SetCodeWordActivity: injectAndroidInjector assigns the given
 * DispatchingAndroidInjector to the activity's fragmentInjector field.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.set_up;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class SetCodeWordActivityMembersInjector implements MembersInjector<SetCodeWordActivity> {
  /**
   * Always throws, so injectAndroidInjector is the only route that sets fragmentInjector.
   */
  @Override
  public void injectMembers(SetCodeWordActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectAndroidInjector(SetCodeWordActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentInjector = androidInjector;
  }
}
