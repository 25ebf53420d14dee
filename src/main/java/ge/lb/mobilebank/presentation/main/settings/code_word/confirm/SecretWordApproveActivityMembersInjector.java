/*
 * Sets the fragment injector on a SecretWordApproveActivity: injectAndroidInjector writes the
 * given DispatchingAndroidInjector straight into the activity's fragmentInjector field.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.confirm;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class SecretWordApproveActivityMembersInjector implements MembersInjector<SecretWordApproveActivity> {
  /**
   * Calling this instance method always throws UnsupportedOperationException, so injection has to
   * go through injectAndroidInjector.
   */
  @Override
  public void injectMembers(SecretWordApproveActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectAndroidInjector(SecretWordApproveActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentInjector = androidInjector;
  }
}
