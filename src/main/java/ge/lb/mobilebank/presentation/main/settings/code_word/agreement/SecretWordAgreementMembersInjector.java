/*
 * Sets the fragment injector field on a SecretWordAgreementActivity. Only the static method does
 * any work.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.agreement;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class SecretWordAgreementMembersInjector implements MembersInjector<SecretWordAgreementActivity> {
  @Override
  public void injectMembers(SecretWordAgreementActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectDispatchingAndroidInjector(SecretWordAgreementActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // This is a plain field assignment with no null check, and a later call replaces the earlier
    // injector.
    instance.fragmentInjector = dispatchingAndroidInjector;
  }
}
