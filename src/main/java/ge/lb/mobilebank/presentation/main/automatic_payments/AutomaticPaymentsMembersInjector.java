/*
 * Sets the fragment injector on AutomaticPaymentsActivity through a static method; the instance
 * method injectMembers always throws.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments;

import dagger.android.DispatchingAndroidInjector;

public final class AutomaticPaymentsMembersInjector implements dagger.MembersInjector<AutomaticPaymentsActivity> {
  @Override
  public void injectMembers(AutomaticPaymentsActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  /**
   * Writes the field directly, so it must run before the activity uses fragmentInjector.
   */
  public static void injectFragmentInjector(AutomaticPaymentsActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
