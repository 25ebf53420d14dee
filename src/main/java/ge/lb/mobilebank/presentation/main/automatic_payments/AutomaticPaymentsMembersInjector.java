package ge.lb.mobilebank.presentation.main.automatic_payments;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the fragment injector on an AutomaticPaymentsActivity instance.
 */
public final class AutomaticPaymentsMembersInjector implements dagger.MembersInjector<AutomaticPaymentsActivity> {
  public static void injectFragmentInjector(AutomaticPaymentsActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    // Writes the field directly, so it must stay non-private.
    instance.fragmentInjector = fragmentInjector;
  }
}
