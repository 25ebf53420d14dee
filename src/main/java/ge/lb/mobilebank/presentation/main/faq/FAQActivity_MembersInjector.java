/*
 * Assigns injected dependencies to FAQActivity fields through static methods; injectMembers is not
 * supported.
 */
package ge.lb.mobilebank.presentation.main.faq;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class FAQActivity_MembersInjector implements MembersInjector<FAQActivity> {
  @Override
  public void injectMembers(FAQActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectAndroidInjector(FAQActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    // Writes the field directly, so fragmentInjector must be accessible from this package.
    instance.fragmentInjector = androidInjector;
  }
}
